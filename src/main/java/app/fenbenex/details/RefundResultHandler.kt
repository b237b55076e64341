package app.fenbenex.details

import android.os.Bundle
import app.seller.state2.SellerBaseViewModel
import app.styledtext.StringsHelper
import com.miroro.glass.seller.returns.ui.returnsdetails.view.FenbeNexDetailFragment

/**
 * Handles the result posted for the refund request.
 * Displays a toast on success or an alert on failure.
 *
 * @param fragment The [FenbeNexDetailFragment] instance containing the ViewModel.
 */
internal class RefundResultHandler(
    private val fragment: FenbeNexDetailFragment
) : (String, Bundle) -> Unit {
    /**
     * The request key is ignored, so this handler should be registered for just one result key.
     */
    override fun invoke(requestKey: String, bundle: Bundle) {
        // A bundle with no REFUND entry reads as false and shows the failure alert.
        val success = bundle.getBoolean("REFUND")
        if (success) {
            // The toast and the alert both go through the fragment's view model, so that view
            // model must be usable when the result arrives.
            fragment.viewModel.showToast(StringsHelper.getString(R.string.sellerreturns_refund_successfully_mocked_text))
        } else {
            fragment.viewModel.showAlert(
                StringsHelper.getString(R.string.sellerreturns_refund_failed_text)
            )
        }
    }
}
