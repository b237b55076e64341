/*
 * Inflates the order summary layout without attaching it and collects its child views into the
 * OrderHeaderViewHolder that OrderHeaderRenderer fills. Before each lookup, that view's id is
 * stored in id. A null result leaves run early, and the lines after the block throw with that id's
 * resource name. Only when every lookup succeeds does the early return hand back the holder.
 */
package orderdetails.bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.bindings.OrderHeaderViewHolder
import living.design.widget.Button
import app.viewbinding.ViewBindingUtils

class SummaryViewBinder : (LayoutInflater, ViewGroup) -> OrderHeaderViewHolder {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): OrderHeaderViewHolder {
        val root = inflater.inflate(R.layout.seller_orders_od_summary_view, parent, false)
        // Id of the view currently looked up; reported when that view is missing
        var id = R.id.action_button
        // The first view in this order that is missing is the one reported.
        run {
            val actionButton = (ViewBindingUtils.findChildViewById(id, root) as Button?) ?: return@run
            id = R.id.summary_layout
            val summaryLayout = (ViewBindingUtils.findChildViewById(id, root) as LinearLayout?) ?: return@run
            id = R.id.fulfilled_by
            (ViewBindingUtils.findChildViewById(id, root) as TextView?) ?: return@run
            id = R.id.fulfilled_by_2
            val fulfilledBy = (ViewBindingUtils.findChildViewById(id, root) as TextView?) ?: return@run
            id = R.id.po_number
            (ViewBindingUtils.findChildViewById(id, root) as TextView?) ?: return@run
            id = R.id.po_number_2
            val poNumber = (ViewBindingUtils.findChildViewById(id, root) as TextView?) ?: return@run
            id = R.id.cancelled_label
            val cancelledLabel = (ViewBindingUtils.findChildViewById(id, root) as TextView?) ?: return@run
            id = R.id.delivery_date
            val deliveryDate = (ViewBindingUtils.findChildViewById(id, root) as TextView?) ?: return@run
            id = R.id.total_price
            (ViewBindingUtils.findChildViewById(id, root) as TextView?) ?: return@run
            id = R.id.total_price_2
            val totalPrice = (ViewBindingUtils.findChildViewById(id, root) as TextView?) ?: return@run
            // The root is cast to ConstraintLayout only here, after every lookup has succeeded.
            // The arguments are positional and must follow the holder's parameter order.
            return OrderHeaderViewHolder(
                root as ConstraintLayout,
                actionButton,
                summaryLayout,
                fulfilledBy,
                poNumber,
                cancelledLabel,
                deliveryDate,
                totalPrice
            )
        }
        // This is reached only after an early exit. id names the view whose lookup returned null.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
