/*
 * An item decoration that adds horizontal spacing taken from a theme dimension. The first item
 * gets full spacing on the left and half on the right, the last item gets the reverse, and every
 * other item gets half on each side. As a result, neighbouring items are one spacing apart.
 */
package com.miroro.glass.ui.product.tile.carousel

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.android.seller.R
import viewutil.getThemeDimensionPixelSize

public class ProductCarouselItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
   private val spacing: Int
   private val halfSpacing: Int

   init {
      this.spacing = context.getThemeDimensionPixelSize(R.attr.textInputHelperDimensionPixelSize3)
      // Integer division: a spacing of 9 gives a halfSpacing of 4, so neighbours end up 8 pixels
      // apart.
      this.halfSpacing = this.spacing / 2
   }

   public override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
      super.getItemOffsets(outRect, view, parent, state)
      val position: Int = parent.getChildAdapterPosition(view)
      // A list with a single item takes this branch, so that item gets full spacing on the left
      // but only half on the right.
      if (position == 0) {
         outRect.set(this.spacing, 0, this.halfSpacing, 0)
      } else {
         val adapter = parent.getAdapter()
         val itemCount: Int
         if (adapter != null) {
            itemCount = adapter.getItemCount()
         } else {
            // With no adapter the last index counts as 0, which this branch never sees, so every
            // item here gets half spacing on both sides.
            itemCount = 1
         }

         if (position == itemCount - 1) {
            outRect.set(this.halfSpacing, 0, this.spacing, 0)
         } else {
            outRect.set(this.halfSpacing, 0, this.halfSpacing, 0)
         }
      }
   }
}
