/*
 * Action on a carousel view that does nothing, usable as a default.
 */
package app.carousel

import com.miroro.glass.ui.product.tile.carousel.ProductCarouselView

object NoOpViewAction : (ProductCarouselView) -> Unit {
  override fun invoke(view: ProductCarouselView) {}
}
