package orderdetails.bindings

import com.miroro.glass.seller.common.shared.ui.SellerProgressDialog
import com.miroro.glass.seller.orders.ui.dravatix.view.SellerOrderDravaTixFragment

/**
 * Observes the carrier list's loading flag: the progress dialog shows over the carrier screen
 * while the carriers load and is dismissed once loading ends. [kind] numbers the carrier screen's
 * shared updaters; its loading observer is kind 1.
 */
class CarrierFieldUpdater(
    private val fragment: SellerOrderDravaTixFragment,
    private val kind: Int,
) : (Boolean?) -> Unit {
    override fun invoke(loading: Boolean?) {
        if (loading == true) {
            SellerProgressDialog.ProgressDialogHelper.show(fragment)
        } else {
            SellerProgressDialog.ProgressDialogHelper.dismissExisting(fragment)
        }
    }
}
