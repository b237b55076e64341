package ids

import com.miroro.glass.seller.orders.R

/**
 * Ids of the order details actions, as the details view model offers them in its action bar.
 */
object OrderActionIds {
    val acknowledgeId: Int get() = R.id.action_acknowledge
    val printPackingSlipId: Int get() = R.id.action_print
    val cancelItemId: Int get() = R.id.action_cancel
}
