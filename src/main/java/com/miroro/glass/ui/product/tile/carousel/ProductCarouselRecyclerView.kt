package com.miroro.glass.ui.product.tile.carousel

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.carousel.ProductCarouselCallbacks

/**
 * The list of a product carousel: tells its callbacks when it is attached to and detached from a
 * window, so that they can follow its scrolling only while it is shown.
 */
class ProductCarouselRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var callbacks: ProductCarouselCallbacks? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        callbacks?.onCarouselAttached(this)
    }

    override fun onDetachedFromWindow() {
        callbacks?.onCarouselDetached(this)
        super.onDetachedFromWindow()
    }
}
