/*
 * Inflates the seller feed item layout and gathers its card root and five child views into a
 * FeedItemViewHolder. It fails at once if the layout is missing any of them.
 */
package seller.feed.item

import androidx.viewbinding.ViewBindings
import android.view.View

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.FeedItemViewHolder
import glass.platform.design.components.WcpTag
import living.design.widget.Card

object FeedItemBindingFactory : (LayoutInflater, ViewGroup) -> FeedItemViewHolder {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): FeedItemViewHolder {
        // attachToRoot is false, so the parent only supplies layout params and the caller decides
        // when the view is added.
        val view = layoutInflater.inflate(R.layout.seller_feed_item_view, parent, false)
        // Each lookup throws a NullPointerException naming the missing id's resource name. A view
        // that exists under the id but has another type fails the cast with a ClassCastException
        // instead.
        val dateText: TextView = ViewBindings.findChildViewById<View>(view, R.id.date_text) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.date_text)))
        val fileNameText: TextView = ViewBindings.findChildViewById<View>(view, R.id.file_name_text) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.file_name_text)))
        val statusTag: WcpTag = ViewBindings.findChildViewById<View>(view, R.id.status_tag) as WcpTag? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.status_tag)))
        val itemsReceivedText: TextView = ViewBindings.findChildViewById<View>(view, R.id.items_received_text) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
            R.id.items_received_text)))
        val feedTypeText: TextView = ViewBindings.findChildViewById<View>(view, R.id.feed_type_text) as TextView?
        ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.feed_type_text)))
        // The inflated root must itself be a Card, or this cast throws.
        return FeedItemViewHolder(
            view as Card,
            dateText,
            fileNameText,
            statusTag,
            itemsReceivedText,
            feedTypeText
        )
    }
}
