package com.miroro.glass.ui.product.tile.carousel

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousel.CollapsedItemsLimiter

/**
 * The 0 passed to LinearLayoutManager is its horizontal orientation constant; the manager never
 * reads the context given to this constructor, so none is passed.
 */
public class NonScrollableLinearLayoutManager(onLayoutCompleted: CollapsedItemsLimiter) : LinearLayoutManager(
      null, 0, false
   ) {
   private val onLayoutCompleted: (Int) -> Unit = onLayoutCompleted

   // Horizontal scrolling and auto-measuring are both switched off.
   public override fun canScrollHorizontally(): Boolean {
      return false
   }

   public override fun isAutoMeasureEnabled(): Boolean {
      return false
   }

   public override fun onLayoutCompleted(state: RecyclerView.State?) {
      super.onLayoutCompleted(state)
      val lastPosition: Int = this.findLastCompletelyVisibleItemPosition()
      // Reports the count of fully shown positions, first to last inclusive; for 2 and 5 that is
      // 4.
      this.onLayoutCompleted.invoke(lastPosition - this.findFirstCompletelyVisibleItemPosition() + 1)
   }
}
