/*
 * Creates a compact CheckBox with an optional themed tint and content description, and routes its
 * checked changes to the given promotional listener.
 */
package com.miroro.glass.ui.shared.promotional

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import com.miroro.glass.ui.shared.promotional.PromotionalBlock.PromoHelpers.dimenPx
import living.design.widget.CheckBox
import ui.promotional.PromotionalCheckedListener

class CheckBoxFactory(val contentDescription: String?, val tint: Int?): (Context, PromotionalView.PromotionalListener) -> CheckBox {
    override fun invoke(context: Context, listener: PromotionalView.PromotionalListener) =
        CheckBox(context, null).apply {
            this.contentDescription = this@CheckBoxFactory.contentDescription
            // The tint is a theme attribute resolved against the context, and a null tint leaves
            // the default button tint in place.
            buttonTintList = tint?.let { ColorStateList.valueOf(viewutil.ContextExtensions.getThemeAttrData(context, it)) }

            // All four minimums are zeroed, so the tiny vertical padding alone sets the box's
            // extra size.
            minWidth = 0
            minHeight = 0
            minimumWidth = 0
            minimumHeight = 0

            setPadding(0, context.dimenPx(R.dimen.user_tiny_margin), 0, context.dimenPx(R.dimen.user_tiny_margin))
            setOnCheckedChangeListener(PromotionalCheckedListener(listener, this))
        }
}
