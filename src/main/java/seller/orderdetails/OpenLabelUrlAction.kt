/*
 * Opens the seller shipment help URL from the order flags through the view model's deep-link
 * handler, passing true as its flag.
 */
package seller.orderdetails

import android.net.Uri
import Eg.SellerOrderFlagsLocator

class OpenLabelUrlAction(val viewModel: SellerOrderDetailsViewModel) : Function0<Unit>{
    override fun invoke() {
        viewModel.handleDeepLink(true,
            Uri.parse(SellerOrderFlagsLocator.getSellerOrderFlags().sellerLearnAboutOrdersShipmentURL))
    }
}
