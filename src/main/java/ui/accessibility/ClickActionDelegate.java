/*
 * Accessibility delegate that advertises a click action on its view and runs a supplied callback
 * when an accessibility service performs that action; every other action gets the default
 * handling.
 */
package ui.accessibility;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import androidx.core.view.AccessibilityDelegateCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickActionDelegate extends AccessibilityDelegateCompat {
    public final Function0<Unit> onClickAction;

    public ClickActionDelegate(Function0<Unit> onClickAction) {
        this.onClickAction = onClickAction;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        // The click action is added after super fills in the default node info, so services see
        // the view as clickable whether or not it has its own click listener.
        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // 16 is the click accessibility action
        if (action != 16) {
            return super.performAccessibilityAction(host, action, args);
        }
        // The callback replaces the default handling, so the view's own click behaviour does not
        // run, and returning true reports the action as handled.
        this.onClickAction.invoke();
        return true;
    }
}
