/*
 * Shows review cards in a RecyclerView through ListAdapter, which diffs the list with
 * ReviewDiffCallback. View type 1 inflates the multi-item row into an ItemViewHolder; any other
 * type inflates the v2 rating row into an ItemViewHolderWithFlag that carries ratingEnabled.
 * onBindViewHolder chooses its path by the item's class and casts the holder to match. A
 * ReviewMultiItemCardInfo must therefore sit in a type-1 holder and a ReviewSingleItemCardInfo in
 * the other, or the cast throws ClassCastException. Clicks and rating changes reach the caller
 * through onItemClick and onRatingSubmit.
 */
package app.tempo.reviews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import imageloader.load
import app.markers.ReviewMultiItemCardInfo
import app.markers.ReviewSingleItemCardInfo
import app.markers.Tagged
import app.styledtext.StringsHelper
import app.view.binding.ReviewRatingBinding
import app.view.binding.ReviewRowBinding
import views.ViewFinder
import com.miroro.glass.ui.shared.WalmartRatingBar
import kotlin.jvm.internal.Ref
import living.design.widget.Button
import living.design.widget.Card

class ReviewItemsAdapter(
    val ratingEnabled: Boolean,
    val onItemClick: (Tagged, Int) -> Unit,
    val onRatingSubmit: (Int, String?) -> Unit,
    val onRatingBarReady: (WalmartRatingBar) -> Unit
) : ListAdapter<Tagged, RecyclerView.ViewHolder>(ReviewDiffCallback) {

    override fun getItemViewType(position: Int): Int {
        getItem(position)
        // Items carry no resolvable view type, so this always fails
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 selects the review_row_item layout; every other value, 0 included, selects the v2
        // rating layout.
        if (viewType == 1) {
            val root = LayoutInflater.from(parent.context).inflate(R.layout.home_shared_homepage_review_row_item, parent, false)
            val rootCard = root as Card
            // Each required child is checked in turn, and the first one missing throws a
            // NullPointerException naming its resource.
            val btn = ViewFinder.findChildViewById(R.id.home_shared_homepage_button, root) as Button?
            if (btn != null) {
                val img = ViewFinder.findChildViewById(R.id.home_shared_homepage_image, root) as ImageView?
                if (img != null) {
                    val tv = ViewFinder.findChildViewById(R.id.home_shared_homepage_row_title, root) as TextView?
                    if (tv != null) {
                        return ItemViewHolder(ReviewRowBinding(rootCard, rootCard, btn, img, tv))
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.home_shared_homepage_row_title)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.home_shared_homepage_image)))
            }
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.home_shared_homepage_button)))
        } else {
            val root = LayoutInflater.from(parent.context).inflate(R.layout.home_shared_homepage_review_v2_row_item, parent, false)
            val sub = ViewFinder.findChildViewById(R.id.home_shared_homepage_subtitle, root) as TextView?
            if (sub != null) {
                val title = ViewFinder.findChildViewById(R.id.home_shared_homepage_title, root) as TextView?
                if (title != null) {
                    val imgV2 = ViewFinder.findChildViewById(R.id.home_shared_homepage_image_v2, root) as ImageView?
                    if (imgV2 != null) {
                        val ratingBar = ViewFinder.findChildViewById(R.id.home_shared_homepage_rating, root) as WalmartRatingBar?
                        if (ratingBar != null) {
                            val rootCard = root as Card
                            return ItemViewHolderWithFlag(ReviewRatingBinding(rootCard, sub, title, imgV2, ratingBar, rootCard), ratingEnabled)
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.home_shared_homepage_rating)))
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.home_shared_homepage_image_v2)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.home_shared_homepage_title)))
            }
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.home_shared_homepage_subtitle)))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items that are neither multi nor single card info are not bound, so the recycled holder
        // keeps whatever it showed last.
        val tagged = getItem(position)
        if (tagged is ReviewMultiItemCardInfo) {
            val itemHolder = holder as ItemViewHolder
            val multi = tagged as ReviewMultiItemCardInfo
            val binding = itemHolder.binding
            // Title and button text are cleared on every bind. INVISIBLE, unlike GONE, keeps the
            // image's space in the layout.
            binding.title.setText(null)
            binding.button.setText(null)
            binding.image.setVisibility(View.INVISIBLE)
            // The handlers read the holder's current adapter position at click time.
            binding.card.setOnClickListener { v -> onItemClick(multi, itemHolder.adapterPosition) }
            binding.button.setOnClickListener { v -> onItemClick(multi, itemHolder.adapterPosition) }
        } else if (tagged is ReviewSingleItemCardInfo) {
            val holder_v2 = holder as ItemViewHolderWithFlag
            val single = tagged as ReviewSingleItemCardInfo
            val binding = holder_v2.binding
            binding.title.setText(null)

            binding.image.load("null")
            binding.subtitle.setVisibility(View.GONE)

            // One IntRef per bind is shared by the rating-change handler and the card click
            // listener, so a click reports this row's latest rating. It starts at 0.
            val rating = Ref.IntRef()

            val ratingBar = binding.rating
            // 4 is View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, which hides the bar and
            // its children from accessibility services; the card's content description, set below,
            // speaks for the row.
            ratingBar.setImportantForAccessibility(4)
            if (holder_v2.enabled) {

                // The enabled state is set on every bind in both branches, because the holder may
                // have been bound with the other state before.
                ViewUtils.setEnabledRecursively(ratingBar, true)

                // Only the row bound at position 0 hands its binding to onRatingBarReady. The call
                // is posted to the bar's queue, so it runs after this bind returns.
                if (position == 0) {
                    ratingBar.post(ViewRunnable(0, onRatingBarReady, binding))
                }
                ratingBar.setOnRatingChangedListener(ReviewRatingChangeHandler(rating, holder_v2, onRatingSubmit, single))
            } else {
                ViewUtils.setEnabledRecursively(ratingBar, false)
            }
            // The card click reports the item with the current shared rating, which is 0 until a
            // star is picked and again after the choice is cleared.
            binding.card.setOnClickListener(ReviewRatingClickListener(onItemClick, single, rating))
            // The description is the same for every single-item row, because neither argument
            // depends on the item.
            val formatted = StringsHelper.getFormatted(
                R.string.home_homepage_content_description_review,
                "ctaTitle" to StringsHelper.getString(R.string.home_homepage_action_review_unrated),
                "productName" to null,
            )
            binding.root.setContentDescription(formatted)
        }
    }
}
