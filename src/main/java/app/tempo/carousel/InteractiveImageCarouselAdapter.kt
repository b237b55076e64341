/*
 * Binds InteractiveImage items to carousel card views through a RecyclerView list adapter.
 * onCreateViewHolder inflates the item layout and finds four child views, wrapping them with the
 * card in a CarouselItemBinding held by ImageViewHolder; recycling a holder clears its overlay
 * container. The secondary constructor supplies ItemDiffCallback and sets the three item
 * callbacks. Diffing treats any item that is not equal as a new one.
 */
package app.tempo.carousel

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import bindings.CarouselItemBinding
import app.callbacks.InteractiveImage
import app.callbacks.InteractiveImageMap
import com.miroro.android.seller.R
import com.miroro.glass.tempo.shared.component.interactiveimagecarousel.view.InteractiveImageCarouselImageView
import app.fulfillment.badge.ItemModel
import living.design.widget.Card
import views.ViewFinder
import viewstate.EnabledState
import android.view.LayoutInflater

class InteractiveImageCarouselAdapter(
    diffCallback: DiffUtil.ItemCallback<InteractiveImage>,
) : ListAdapter<InteractiveImage, InteractiveImageCarouselAdapter.ImageViewHolder>(diffCallback) {

    /**
     * These are lateinit and only the secondary constructor assigns them, so after the primary
     * constructor, reading one throws until it is set.
     */
    lateinit var onItemClick: (InteractiveImageMap, ItemModel, Int) -> Unit
    lateinit var onItemSelected: (InteractiveImageMap, ItemModel, Int) -> Unit
    lateinit var onItemViewed: (InteractiveImageMap, ItemModel, Int) -> Unit

    /**
     * The carousel's form: its item callbacks (CTA, first button, overlay) in the order of the
     * properties above, with the item diff callback.
     */
    constructor(
        onCtaClick: (InteractiveImageMap, ItemModel, Int) -> Unit,
        onFirstButtonClick: (InteractiveImageMap, ItemModel, Int) -> Unit,
        onOverlayClick: (InteractiveImageMap, ItemModel, Int) -> Unit,
    ) : this(ItemDiffCallback) {
        onItemClick = onCtaClick
        onItemSelected = onFirstButtonClick
        onItemViewed = onOverlayClick
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        getItem(position)
        val theme: String? = null
        holder.binding.imageView.doublePadding = (theme == "LIGHT")
        // Binding an item is not supported and always throws.
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.carousel_item, parent, false)
        // missingId is set to each view's id before that view's lookup, so when a view is absent
        // the exception names the first one not found.
        var missingId = R.id.overlay_container
        val overlayContainer = ViewFinder.findChildViewById(R.id.overlay_container, view) as ConstraintLayout?
        if (overlayContainer != null) {
            missingId = 2131363308
            val imageView = ViewFinder.findChildViewById(2131363308, view) as InteractiveImageCarouselImageView?
            if (imageView != null) {
                // The root view is cast to Card and passed twice to the binding, in first and
                // fourth place.
                val card = view as Card
                missingId = R.id.content_layout
                val contentLayout = ViewFinder.findChildViewById(R.id.content_layout, view) as ConstraintLayout?
                if (contentLayout != null) {
                    missingId = 2131365025
                    val textView = ViewFinder.findChildViewById(2131365025, view) as TextView?
                    if (textView != null) {
                        val binding = CarouselItemBinding(card, overlayContainer, imageView, card, contentLayout, textView)
                        return ImageViewHolder(binding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewRecycled(holder: ImageViewHolder) {
        // Removes views added to the overlay so a reused holder starts with an empty overlay.
        holder.binding.overlayContainer.removeAllViews()
    }

    /**
     * Both checks use equals, so an edited item is never reported as the same item and is removed
     * and reinserted rather than rebound.
     */
    object ItemDiffCallback : DiffUtil.ItemCallback<InteractiveImage>() {

        override fun areItemsTheSame(oldItem: InteractiveImage, newItem: InteractiveImage): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: InteractiveImage, newItem: InteractiveImage): Boolean {
            return oldItem == newItem
        }
    }

    class ImageViewHolder(val binding: CarouselItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            EnabledState(true)
        }
    }
}
