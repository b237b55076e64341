package handlers

import android.view.View
import com.miroro.glass.seller.item.ui.inventory.SellerItemEditInventoryFragment

/**
 * Click listener of the edit inventory screen's buttons, told apart by [kind]:
 * [ADD_FULFILLMENT_CENTER] is the link button shown when WFS is off, which offers the fulfillment
 * centers to add a row for.
 */
class ClickHandler(
    private val fragment: SellerItemEditInventoryFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            ADD_FULFILLMENT_CENTER -> fragment.viewModel.showFulfillmentCenters()
            else -> throw IllegalArgumentException("Unknown edit inventory click kind $kind")
        }
    }

    companion object {
        const val ADD_FULFILLMENT_CENTER = 1
    }
}
