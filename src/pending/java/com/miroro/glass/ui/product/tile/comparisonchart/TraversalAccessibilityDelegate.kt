/*
 * Accessibility delegate that places its host before a target view in screen-reader traversal.
 * When the host is asked to take accessibility focus, it first scrolls the chart's scroll view to
 * the start for LEFT, or towards the far end otherwise.
 */
package com.miroro.glass.ui.product.tile.comparisonchart

import androidx.core.view.AccessibilityDelegateCompat
import android.os.Bundle
import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class TraversalAccessibilityDelegate(
    private val traversalTarget: View,
    private val side: ComparisonChartView.Side,
    private val chartView: ComparisonChartView
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // setTraversalBefore is called on the platform node, so the compat wrapper is unwrapped
        // first.
        info.unwrap().setTraversalBefore(traversalTarget)
        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_ACCESSIBILITY_FOCUS)
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS) {
            if (side == ComparisonChartView.Side.LEFT) {
                chartView.binding.scrollView.scrollTo(0, 0)
            } else {
                // HorizontalScrollView clamps x, so this reaches the end whenever the content is
                // at most three view-widths wide.
                chartView.binding.scrollView.scrollTo(chartView.binding.scrollView.width * 2, 0)
            }
        }
        // Focus still goes through the default handling after the scroll, and its result is
        // returned.
        return super.performAccessibilityAction(host, action, args)
    }
}
