/*
 * Submits at most maxItems of the loaded items to a collapsed carousel's adapter.
 */
package app.carousel

import com.miroro.glass.ui.product.tile.carousel.CollapsedProductCarousel

class CollapsedItemsLimiter(private val carousel: CollapsedProductCarousel) : (Int) -> Unit {
  override fun invoke(maxItems: Int) {
    if (!carousel.itemsLoaded) return
    val takeCount = maxItems.coerceAtMost(carousel.items.size)
    val items = carousel.items
    carousel.adapter.submitList(if (items.size > takeCount) items.subList(0, takeCount) else items)
    // Clearing the flag makes later calls return early until items are loaded again.
    carousel.itemsLoaded = false
  }

}
