/*
 * Makes a filter view read as a checkable control for accessibility services, reporting its
 * current checked flag.
 */
package app.listeners;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import androidx.core.view.AccessibilityDelegateCompat;
import com.miroro.glass.ui.shared.FilterView;

public final class FilterViewAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final FilterView filterView;

    public FilterViewAccessibilityDelegate(FilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        // Calling super first fills in the default node information, which the two lines below
        // then add to.
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        nodeInfo.setCheckable(true);
        // The checked state is set on the unwrapped platform node, using whatever the filter
        // view's flag is when the node is built.
        nodeInfo.unwrap().setChecked(this.filterView.checked);
    }
}
