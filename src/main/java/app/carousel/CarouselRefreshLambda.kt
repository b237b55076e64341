/*
 * View callback that has the carousel re-attach its own recycler view, whatever view triggered it.
 */
package app.carousel

import android.view.View
import com.miroro.glass.ui.product.tile.carousel.ProductCarouselView

class CarouselRefreshLambda(private val carouselView: ProductCarouselView) : (View) -> Unit {
  override fun invoke(view: View) {
    carouselView.attachRecyclerView(carouselView.binding.recyclerView)
  }

}
