/*
 * Opens the temporary no-data URL as a deep link through the view model, but only when a real link
 * was supplied.
 */
package app.sellerorders

import android.net.Uri
import app.styledtext.StringsHelper
import com.miroro.glass.seller.orders.R
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment

internal class OpenLinkLambda(
    private val fragment: SellerOrderDetailsFragment,
) : Function1<String?, Unit> {

    override fun invoke(tempNoDataUrl: String?) {
        if (tempNoDataUrl != null) {
            val viewModel = fragment.viewModel
            // The link is skipped if it is blank or equal to the default string resource. Only
            // other values are parsed into a Uri and handed to handleDeepLink.
            if (!tempNoDataUrl.isBlank() && tempNoDataUrl != StringsHelper.getString(R.string.seller_orders_details_temp_no_data_url_default_value)) viewModel.handleDeepLink(true, Uri.parse(tempNoDataUrl))
        }
    }
}
