/*
 * Receives the price screen's result bundle, closes that screen, and reports the outcome through
 * the view model. A success shows an alert with the new price and reloads the session, and a
 * failure shows an error alert.
 */
package seller.item

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.seller.util.TextFormatUtils
import app.state5.Severity
import app.styledtext.StringsHelper
import com.miroro.glass.seller.item.ui.itemDetails.SellerItemDetailFragment
import seller.feedback4.LoadTrigger

class PriceUpdateResultHandler(private val fragment: SellerItemDetailFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(requestCode: String, bundle: Bundle) {
        // A bundle without this key counts as a failure.
        val isSuccessful = bundle.getBoolean("isPriceUpdateSuccessful", false)
        // The price screen is popped before any alert is shown.
        NavHostFragment.findNavController(fragment).popBackStack()
        with(fragment) {
            viewModel.apply {
                if (isSuccessful) {
                    showAlert(
                        StringsHelper.getFormatted(
                            R.string.seller_item_price_update_success,
                            "price" to TextFormatUtils.formatSignedNumber(bundle.getDouble("updatedPrice").toString(), false)
                        )
                    )
                    // The reload is tagged with the PRICE_UPDATE trigger after a successful
                    // change.
                    loadSession(LoadTrigger.PRICE_UPDATE)
                } else if (!isSuccessful) {
                    // The failure alert uses error severity.
                    showAlert(StringsHelper.getString(R.string.seller_item_price_update_failure), severity = Severity.Error)
                }
            }
        }
    }
}
