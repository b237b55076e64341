/*
 * Creates an ImageView showing the theme's large information icon, with an optional description
 * and a tint resolved from a theme attribute; the listener is not used.
 */
package com.miroro.glass.ui.shared.promotional

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView

class IconViewFactory(val contentDescription: String?, val tint: Int?): (Context, PromotionalView.PromotionalListener) -> View {
    override fun invoke(context: Context, listener: PromotionalView.PromotionalListener) =
        ImageView(context).apply {
            setImageResource(viewutil.ContextExtensions.getThemeResourceId(this.context, R.attr.walmartIcInformationOptionalLarge))
            this.contentDescription = this@IconViewFactory.contentDescription
            // A null tint leaves imageTintList null, so the drawable keeps its own colours.
            imageTintList = tint?.let { ColorStateList.valueOf(viewutil.ContextExtensions.getThemeAttrData(context, tint)) }
        }
}
