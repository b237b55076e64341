/*
 * Measures the visible carousel items and reports each new tallest height through
 * onRecyclerViewHeightChanged. attachRecyclerView does the measuring, and the scroll listener,
 * added and removed by onCarouselAttached and onCarouselDetached, repeats it whenever scrolling
 * stops. maxHeight is kept between calls and only rises.
 */
package app.carousel

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miroro.glass.ui.product.tile.carousel.ProductCarouselRecyclerView

class CarouselHeightTracker : ProductCarouselCallbacks {
  private val scrollListener = ScrollStateListener()

  /**
   * Does nothing until a caller replaces it.
   */
  override var onRecyclerViewHeightChanged: (Int) -> Unit = IgnoreHeightChange

  /**
   * Tallest height seen so far; a report is made only when an item is taller than this.
   */
  private var maxHeight: Int = 0

  override fun attachRecyclerView(newView: RecyclerView) {
    // Without a LinearLayoutManager there are no visible positions to read, so nothing is
    // measured.
    val layoutManager = newView.layoutManager as? LinearLayoutManager ?: return
    // Measures the items from the first to the last visible position.
    val firstVisible = layoutManager.findFirstVisibleItemPosition()
    val lastVisible = layoutManager.findLastVisibleItemPosition()
    var i = firstVisible
    while (i <= lastVisible) {
      val holder = newView.findViewHolderForLayoutPosition(i)
      holder?.itemView?.let { itemView ->
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
          itemView.measuredWidth,
          View.MeasureSpec.EXACTLY
        )
        // Width stays exact and height is unspecified, so measuredHeight is the item's natural
        // height. Example: heights 200, 350, 300 starting from maxHeight 0 report 200, then 350.
        itemView.measure(widthSpec, View.MeasureSpec.UNSPECIFIED)
        val measuredH = itemView.measuredHeight
        if (measuredH > maxHeight) {
          maxHeight = measuredH
          onRecyclerViewHeightChanged(measuredH)
        }
      }
      // Leaves the loop at the last position before incrementing.
      if (i == lastVisible) break
      i++
    }
  }

  override fun onCarouselAttached(carouselView: ProductCarouselRecyclerView) {
    carouselView.addOnScrollListener(scrollListener)
  }

  override fun onCarouselDetached(carouselView: ProductCarouselRecyclerView) {
    carouselView.removeOnScrollListener(scrollListener)
  }

  inner class ScrollStateListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      super.onScrollStateChanged(recyclerView, newState)
      // Remeasures only once the list settles, so items scrolled into view are counted.
      if (newState == RecyclerView.SCROLL_STATE_IDLE) {
        attachRecyclerView(recyclerView)
      }
    }
  }

  object IgnoreHeightChange : (Int) -> Unit {
    override fun invoke(height: Int) {}
  }

}
