/*
 * Passes the title of the view's current group item to onResult.
 */
package app.sellerorders

import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsGroupItemView

internal class GroupItemNumberLambda(
    private val onResult: (String) -> Unit,
    private val view: SellerOrderDetailsGroupItemView,
) : Function0<Unit> {

    override fun invoke() {
        // poGroupItem must be set before invoke runs, or the !! throws.
        onResult(view.poGroupItem!!.title)
    }
}
