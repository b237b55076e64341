package com.miroro.glass.ui.product.tile.carousel

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousel.CollapsedItemsLimiter

/**
 * The 0 passed to LinearLayoutManager is its horizontal orientation constant.
 */
public class NonScrollableLinearLayoutManager(onLayoutCompleted: CollapsedItemsLimiter) : LinearLayoutManager(
      0
   ) {
   private val onLayoutCompleted: (Int) -> Unit = onLayoutCompleted

   // Scrolling is disabled in both directions.
   public override fun o(): Boolean {
      return false
   }

   public override fun p(): Boolean {
      return false
   }

   public override fun onLayoutCompleted(state: RecyclerView.State?) {
      super.onLayoutCompleted(state)
      val lastPosition: Int = this.a1()
      // Reports the count of positions from the first result to the last, inclusive; for 2 and 5
      // that is 4.
      this.onLayoutCompleted.invoke(lastPosition - this.W0() + 1)
   }
}
