/*
 * Inflates a fixed layout into this LinearLayout, requires its image and text children to be
 * present, and wraps the text child in a CaptionHolder. It then makes the whole view clickable and
 * focusable and gives it its own background.
 */
package com.miroro.glass.ui.product.tile.shopsimilar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import app.seller.holders.CaptionHolder
import views.ViewLookup

/**
 * A view that displays a "Shop Similar" entry point.
 */
class ShopSimilarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read from dimension resources as pixel sizes on first access, then cached.
     */
    val collapsedSize by lazy { resources.getDimensionPixelSize(R.dimen.product_tile_badge_size) }
    val expandedWidth by lazy { resources.getDimensionPixelSize(R.dimen.product_tile_badge_width) }

    @VisibleForTesting
    val binding: CaptionHolder

    init {
        LayoutInflater.from(context).inflate(R.layout.shop_similar_view, this)

        val imageView = ViewLookup.findChildViewById(R.id.shop_image, this) as ImageView?
        val textView = ViewLookup.findChildViewById(R.id.shop_text, this) as TextView?
        
        if (imageView == null || textView == null) {
            // If both children are missing, the message names shop_image because the image view is
            // checked first. A layout lacking either child fails construction here.
            throw NullPointerException("Missing required view with ID: ${resources.getResourceName(if (imageView == null) R.id.shop_image else R.id.shop_text)}")
        }
        
        binding = CaptionHolder(
            this,
            textView
        )
        isClickable = true
        isFocusable = true
        setBackgroundResource(R.drawable.shop_similar_view_background)
    }

    fun setExpanded(expanded: Boolean) {
        // No-op.
    }
}
