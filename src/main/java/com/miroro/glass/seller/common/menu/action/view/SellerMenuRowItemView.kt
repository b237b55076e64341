/*
 * Constraint-layout row for the action popup that fills its icon, value and label from XML
 * attributes. It also reports a custom role description to accessibility services.
 */
package com.miroro.glass.seller.common.menu.action.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import com.miroro.glass.seller.common.R
import app.bindings.views.ViewOnlyBinding
import app.styledtext.getString

/**
 * A row item for popup action menu.
 */
class SellerMenuRowItemView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attr, defStyle) {
    internal val binding: ViewOnlyBinding

    init {
        binding = ViewOnlyBinding.inflate(LayoutInflater.from(context), this)
        val ta =
            context.theme.obtainStyledAttributes(
                attr,
                R.styleable.SellerMenuRowItemView,
                0,
                0
            )
        try {
            // Styleable indices used here: 0 label, 1 icon, 2 value, 3 divider flag.
            binding.icon.setImageDrawable(ta.getDrawable(1))
            binding.value.text = ta.getString(2)
            binding.label.text = ta.getString(0)
            // The label is hidden when its attribute is missing or empty.
            binding.label.isVisible = binding.label.text.isNotEmpty()
            // The divider shows unless the attribute sets it to false.
            binding.actionDivider.isVisible = ta.getBoolean(3, true)
        } finally {
            // Recycled in finally so the typed array is released even if reading an attribute
            // throws.
            ta.recycle()
        }
        ViewCompat.setAccessibilityDelegate(this, RowAccessibilityDelegate())
    }

    private class RowAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            // The role description comes from a string resource and is set before the base class
            // fills in the rest of the node.
            info.setRoleDescription(getString(R.string.glass_a11y_role_button))
            super.onInitializeAccessibilityNodeInfo(host, info)
        }
    }
}
