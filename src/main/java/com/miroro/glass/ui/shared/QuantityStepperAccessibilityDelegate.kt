/*
 * Adjusts a stepper's accessibility node: hosts with click listeners get a formatted content
 * description, while others lose the click action and clickable flag.
 */
package com.miroro.glass.ui.shared

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.styledtext.StringsHelper
import androidx.core.view.AccessibilityDelegateCompat

class QuantityStepperAccessibilityDelegate : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        // Must run first so the default text and description exist before they are read or
        // overridden.
        super.onInitializeAccessibilityNodeInfo(host, info)
        if (host.hasOnClickListeners()) {
            // Falls back to the node text when no content description is set
            val contentDescription = info.contentDescription ?: info.text
            info.setContentDescription(StringsHelper.getFormatted(R.string.device_controls_quantitystepper_content_description, "contentDescription" to (contentDescription ?: "")))
        } else {
            info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
            info.isClickable = false
        }
    }
}
