/*
 * Lists item models in a RecyclerView, each shown by an image view holder whose rating callback is
 * forwarded to the optional ColorSource. The adapter diffs submitted lists with the callback
 * passed to its constructor, and DIFF_CALLBACK is one such callback.
 */
package app.carousel

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.fulfillment.badge.ColorSource
import app.fulfillment.badge.ItemModel
import android.view.LayoutInflater

class CarouselAdapter(diff: DiffUtil.ItemCallback<ItemModel>) :
  ListAdapter<ItemModel, RecyclerView.ViewHolder>(diff) {
  companion object {
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ItemModel>() {
      override fun areItemsTheSame(
        oldItem: ItemModel,
        newItem: ItemModel
      ): Boolean {
        // Items carry no key, so any two of them count as the same item
        return true
      }

      override fun areContentsTheSame(
        oldItem: ItemModel,
        newItem: ItemModel
      ): Boolean {
        // Data equality decides whether a row must be rebound.
        return oldItem == newItem
      }
    }
  }

  /**
   * Read each time a holder reports a rating, so setting it later still reaches holders created
   * earlier; while it is null, ratings are dropped.
   */
  var itemCallbacks: ColorSource? = null

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    // The cast holds because onCreateViewHolder only builds ImageCarouselViewHolder.
    val imageHolder = holder as ImageCarouselViewHolder
    val item = getItem(position)
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_moment_image, parent, false)
      ?: throw NullPointerException("rootView")
    // The inflated root must be an ImageView, and the rating fraction is widened to Double for
    // ratingAction.
    return ImageCarouselViewHolder(rootView as ImageView) { item, fraction ->
      itemCallbacks?.ratingAction?.invoke(item, fraction.toDouble())
    }
  }

}
