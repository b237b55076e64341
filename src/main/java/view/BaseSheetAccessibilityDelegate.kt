package view

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Accessibility delegate of a bottom sheet's toolbar (living.design.themed.bottomsheet.BaseSheetToolbar):
 * the toolbar reads as the sheet's heading, so screen readers can jump to the sheet's title.
 */
class BaseSheetAccessibilityDelegate : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isHeading = true
    }
}
