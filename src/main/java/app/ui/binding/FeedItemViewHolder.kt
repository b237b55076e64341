package app.ui.binding

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import glass.platform.design.components.WcpTag
import living.design.widget.Card

/**
 * The views of layout/seller_feed_item_view.xml, as view binding gives them; FeedItemBindingFactory
 * finds them and builds it in this order.
 */
class FeedItemViewHolder(
    @JvmField val card: Card,
    @JvmField val dateText: TextView,
    @JvmField val fileNameText: TextView,
    @JvmField val statusTag: WcpTag,
    @JvmField val itemsReceivedText: TextView,
    @JvmField val feedTypeText: TextView,
) : ViewBinding {
    override fun getRoot(): Card = card
}
