/*
 * A vertical LinearLayout holding product-tile tag views, exposing its tag list and itself through
 * ProductTileContainer. applyTags hides the tags through ProductTileHelper. It then gives each tag
 * a top margin taken from a theme dimension and clears its top and bottom padding.
 */
package com.miroro.glass.ui.product.tile

import app.ui.CustomTagLambda

import com.miroro.android.seller.R
import viewutil.ContextExtensions.getThemeDimensionPixelSize

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import com.miroro.glass.ui.shared.tag.CustomTag

class LinearBadgeViewContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ProductTileContainer {

    private val tags = arrayListOf<CustomTag>()

    override fun getTags(): ArrayList<CustomTag> = tags

    override fun getViewContainer(): ViewGroup = this

    init {
        orientation = VERTICAL
    }

    fun applyTags(block: CustomTagLambda?) {
        ProductTileContainer.ProductTileHelper.hideTags(this)
        tags.forEach {
            // The cast requires each tag's layout params to be MarginLayoutParams. The left, right
            // and bottom margins are kept, and only the top margin is replaced.
            it.layoutParams = (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(
                    leftMargin,
                    getThemeDimensionPixelSize(context, R.attr.largeListProductTileViewSize2),
                    rightMargin,
                    bottomMargin
                )
            }
            it.setPadding(it.paddingLeft, 0, it.paddingRight, 0)
        }
    }
}
