package app.seller.wfs2

import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import glass.platform.design.components.WcpTag
import living.design.widget.Card

/**
 * The views of layout/seller_wfs_page_item.xml that a WFS inventory row binds, as view binding
 * gives them; WfsRowInflater finds them and builds it in this order.
 */
class WfsRowHolder(
    private val rootView: Card,
    @JvmField val image: ImageView,
    @JvmField val productName: TextView,
    @JvmField val tag: WcpTag,
    @JvmField val availableToSellText: TextView,
    @JvmField val inboundText: TextView,
) : ViewBinding {
    override fun getRoot(): Card = rootView
}
