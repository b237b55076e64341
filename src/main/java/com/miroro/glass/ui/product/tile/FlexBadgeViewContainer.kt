/*
 * A wrapping flexbox container for product-tile tag views that exposes its tag list and itself
 * through ProductTileContainer. Children run from the start and wrap onto new lines packed toward
 * the start. Divider drawables are drawn between items.
 */
package com.miroro.glass.ui.product.tile

import app.ui.CustomTagLambda

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import com.google.android.flexbox.AlignContent
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.miroro.android.seller.R
import com.miroro.glass.ui.shared.tag.CustomTag

class FlexBadgeViewContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr), ProductTileContainer {

    /**
     * getTags returns this same instance on every call, so callers' changes to the list show up
     * here.
     */
    private val tags = arrayListOf<CustomTag>()

    override fun getTags(): ArrayList<CustomTag> = tags

    override fun getViewContainer(): ViewGroup = this

    init {
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.FLEX_START
        alignContent = AlignContent.FLEX_START
        dividerDrawableVertical = ResourcesCompat.getDrawable(resources, R.drawable.flex_badge_view_container_divider_drawable_vertical, context.theme)
        dividerDrawableHorizontal = ResourcesCompat.getDrawable(resources, R.drawable.flex_badge_view_container_divider_drawable_vertical, context.theme)
        // SHOW_DIVIDER_MIDDLE draws dividers only between children, not before the first child or
        // after the last.
        setShowDivider(SHOW_DIVIDER_MIDDLE)
    }

    fun applyTags(block: CustomTagLambda?) = ProductTileContainer.ProductTileHelper.hideTags(this)
}
