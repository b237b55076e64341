package com.miroro.glass.ui.shared.buynow

import androidx.core.view.AccessibilityDelegateCompat
import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.buynow.item.BuyNowViewState

class BuyNowButtonView {
    var itemDescription: String? = null

    class BuyNowButtonViewBinder : AbstractBuyNowButtonViewController<BuyNowViewState>()

    /**
     * Holds both the button and its owner so the description is read at the moment the node info
     * is built, not when the delegate is created.
     */
    class ButtonAccessibilityDelegate(private val button: com.google.android.material.button.MaterialButton, private val view: BuyNowButtonView) : AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Spoken label is the button text followed by the item description; a null description
            // is read out as the word "null".
            info.contentDescription = "${button.text}, ${view.itemDescription}"
        }
    }
}
