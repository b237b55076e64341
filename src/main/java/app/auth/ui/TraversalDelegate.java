/*
 * Accessibility delegate that keeps the default node setup and then places the host ahead of one
 * fixed view in traversal order.
 */
package app.auth.ui;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import androidx.core.view.AccessibilityDelegateCompat;

public final class TraversalDelegate extends AccessibilityDelegateCompat {
    public final View view;
    
    public TraversalDelegate(View view) {
        super();
        this.view = view;
    }
    
    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The superclass runs first so the default node info is filled in before the traversal
        // order is added to it.
        super.onInitializeAccessibilityNodeInfo(host, info);
        // accessibility traversal visits the host before the stored view
        info.unwrap().setTraversalBefore(this.view);
    }
}
