package com.miroro.glass.ui.product.tile.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.carousel.CarouselHeightSetter
import app.carousel.CarouselHeightTracker
import app.carousel.CarouselRefreshLambda
import app.carousel.ProductCarouselCallbacks
import app.carousel.ViewControllerHost
import app.fulfillment.badge.ComponentState
import app.fulfillment.badge.ComponentStateV2
import app.ui.productgrid.ProductCarouselAdapter
import app.ui.productgrid.ProductItem
import com.miroro.glass.ui.product.databinding.ProductCarouselViewBinding

/**
 * A header (title, subtitle, start and end icons), a horizontal list of product tiles and a footer.
 * The list's container grows to the tallest tile seen so far (CarouselHeightTracker), so the
 * carousel does not jump as taller tiles scroll in.
 */
class ProductCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ProductCarouselCallbacks by CarouselHeightTracker() {

    val binding: ProductCarouselViewBinding

    val adapter = ProductCarouselAdapter(ProductCarouselAdapter.LayoutType.CAROUSEL)

    /** The carousel's host, set by setCarousel. */
    var carousel: ViewControllerHost? = null
        private set

    init {
        orientation = VERTICAL
        binding = ProductCarouselViewBinding.inflate(LayoutInflater.from(context), this)
        onRecyclerViewHeightChanged = CarouselHeightSetter(this)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@ProductCarouselView.adapter
            addItemDecoration(ProductCarouselItemDecoration(context))
            callbacks = this@ProductCarouselView
        }
    }

    /**
     * Shows the host's carousel; the providers give each tile its controllers (none by default).
     */
    fun setCarousel(
        carousel: ViewControllerHost,
        productTileControllerProvider: (ProductItem) -> ComponentState? = { null },
        productTileSecondaryControllerProvider: (ProductItem) -> ComponentStateV2? = { null },
    ) {
        this.carousel = carousel
        adapter.productTileControllerProvider = productTileControllerProvider
        adapter.productTileSecondaryControllerProvider = productTileSecondaryControllerProvider
        carousel.refresh()
        // Once the tiles are laid out, the container takes the height of the tallest one.
        doOnLayout(CarouselRefreshLambda(this))
    }
}
