/*
 * Runnable that a text field posts to its own message queue, so focus moves later on the UI thread
 * rather than during the calling code. It checks the accessibility manager only when it runs, not
 * when it is built.
 */
package app.seller.ui;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import living.design.widget.textfield.TextField;

/****** Requests input and accessibility focus on a view while touch exploration is on, unless isArchived is set. *******/

public final class AccessibilityFocusRunnable implements Runnable {
    public final View view;
    public final boolean isArchived;

    public AccessibilityFocusRunnable(TextField view, boolean isArchived) {
        this.view = view;
        this.isArchived= isArchived;
    }

    @Override public void run() {
        AccessibilityManager manager = (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Both checks happen at run time; with touch exploration off, or isArchived true, focus is
        // left unchanged.
        if (manager.isTouchExplorationEnabled() && !isArchived) {
            view.requestFocus();
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        }
    }
}
