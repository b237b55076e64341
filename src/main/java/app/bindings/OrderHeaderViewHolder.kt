package app.bindings

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import living.design.widget.Button

/**
 * The views of layout/seller_orders_od_summary_view.xml, as view binding gives them;
 * SummaryViewBinder finds them and builds it in this order.
 */
class OrderHeaderViewHolder(
    private val rootView: ConstraintLayout,
    @JvmField val actionButton: Button,
    @JvmField val summaryLayout: LinearLayout,
    @JvmField val fulfilledBy: TextView,
    @JvmField val poNumber: TextView,
    @JvmField val cancelledLabel: TextView,
    @JvmField val deliveryDate: TextView,
    @JvmField val totalPrice: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
