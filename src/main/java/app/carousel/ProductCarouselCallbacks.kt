package app.carousel

import androidx.recyclerview.widget.RecyclerView
import com.miroro.glass.ui.product.tile.carousel.ProductCarouselRecyclerView

/**
 * Hooks a product carousel uses to attach its list and report height changes.
 */
interface ProductCarouselCallbacks {
    fun attachRecyclerView(recyclerView: RecyclerView)

    /**
     * Invoked with the new height in pixels whenever the recycler view's height changes.
     */
    var onRecyclerViewHeightChanged: (Int) -> Unit

    fun onCarouselAttached(productCarouselRecyclerView: ProductCarouselRecyclerView)

    fun onCarouselDetached(productCarouselRecyclerView: ProductCarouselRecyclerView)
}
