package com.miroro.glass.ui.product.tile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Holds a product tile's image; badges and spacers are laid over it by the tile. The image fills
 * the container and keeps its aspect ratio inside it.
 */
class ProductImageContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val imageView: ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        adjustViewBounds = true
    }

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Lays the image out again, once posted after the tile's size changed (ImageContainerRunnable). */
    fun L() {
        imageView.requestLayout()
    }

    /** Gives [view] a square minimum size of [size] pixels, e.g. the image slot before it loads. */
    fun setMinHeightAndWidth(view: View, size: Int) {
        view.minimumHeight = size
        view.minimumWidth = size
    }
}
