/*
 * Wraps a RecyclerView in a FrameLayout and shows a list of items through a CarouselAdapter.
 * Assigning items marks them as loaded, submits the list to the adapter and stores it, and
 * assigning onProductClick forwards the callback to the adapter. The RecyclerView uses a
 * NonScrollableLinearLayoutManager. After each layout, that manager reports how many items are
 * fully visible to a CollapsedItemsLimiter built around this carousel, and the same limiter is
 * kept as showItems.
 */
package com.miroro.glass.ui.product.tile.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.carousel.CarouselAdapter
import app.carousel.CollapsedItemsLimiter
import app.fulfillment.badge.ColorSource
import app.fulfillment.badge.ItemModel
import com.miroro.android.seller.R

public class CollapsedProductCarousel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
   internal val adapter: CarouselAdapter

   public var items: List<ItemModel> = emptyList()
      set(value) {
         this.itemsLoaded = true
         var limitedItems = value
         if (value.size > Int.MAX_VALUE) {
            limitedItems = value.subList(0, Int.MAX_VALUE)
         }

         // The adapter compares the new list with the old one using DIFF_CALLBACK.
         this.adapter.submitList(limitedItems)
         field = limitedItems
      }


   internal val showItems: (Int) -> Unit

   internal var itemsLoaded: Boolean

   public var onProductClick: ColorSource? = null
      set(value) {
         field = value
         this.adapter.itemCallbacks = value
      }

   init {
      val view: View = LayoutInflater.from(context).inflate(R.layout.collapsed_product_carousel, this, false)
      this.addView(view)
      if (view == null) {
         throw NullPointerException("rootView")
      }
      // The layout's root must be a RecyclerView; otherwise this cast throws ClassCastException.
      val recyclerView: RecyclerView = view as RecyclerView
      this.adapter = CarouselAdapter(CarouselAdapter.DIFF_CALLBACK)
      this.itemsLoaded = true
      val itemsLimiter = CollapsedItemsLimiter(this)
      this.showItems = itemsLimiter
      recyclerView.setLayoutManager(
         NonScrollableLinearLayoutManager(itemsLimiter)
      )
      recyclerView.setAdapter(this.adapter)
   }
}
