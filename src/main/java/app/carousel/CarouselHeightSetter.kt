/*
 * Grows a product carousel's container to a requested height and never shrinks it.
 */
package app.carousel

import android.view.ViewGroup
import com.miroro.glass.ui.product.tile.carousel.ProductCarouselView

class CarouselHeightSetter(private val carouselView: ProductCarouselView) : (Int) -> Unit {
  override fun invoke(newHeight: Int) {
    val binding = carouselView.binding
    // Example: with the container at 300, a request of 250 is ignored and a request of 400 sets
    // the height to 400.
    if (newHeight > binding.container.height) {
      val container = binding.container
      val layoutParams = container.layoutParams as ViewGroup.LayoutParams
      layoutParams.height = newHeight
      container.layoutParams = layoutParams
    }
  }

}
