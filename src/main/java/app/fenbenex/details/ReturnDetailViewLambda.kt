/*
 * Applies a shown or hidden flag to the return detail screen's views, or navigates back, depending
 * on the kind it was built with.
 */
package app.fenbenex.details

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.miroro.glass.auth.ui.signup.SignUpFormController
import com.miroro.glass.seller.common.shared.ui.SellerProgressDialog
import com.miroro.glass.seller.returns.ui.returnsdetails.view.FenbeNexDetailFragment
import kotlin.jvm.internal.Lambda

/**
 * Callback whose behaviour is picked by kind: 0 toggles the detail views on a
 * FenbeNexDetailFragment from a Boolean, and any other value navigates up from a
 * SignUpFormController's fragment.
 */
class ReturnDetailViewLambda(@JvmField val target: Any?, @JvmField val kind: Int) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val isDetailsVisible = param as Boolean
                val fragment = target as FenbeNexDetailFragment
                // Container and list always share the same visibility.
                fragment.binding.detailsContainer.visibility = if (isDetailsVisible) View.VISIBLE else View.GONE
                fragment.binding.detailsList.visibility = if (isDetailsVisible) View.VISIBLE else View.GONE
                // The progress dialog is only dismissed when details are hidden; showing details
                // leaves it as it is.
                if (!isDetailsVisible) SellerProgressDialog.dismissExisting(fragment)
                // The placeholder always takes the opposite visibility to the details.
                fragment.binding.placeholderView.visibility = if (!isDetailsVisible) View.VISIBLE else View.GONE
                // While details are shown the button is always gone; while they are hidden it
                // shows only if refundNowVisible is true and isEmptyState is false.
                fragment.binding.refundNowButton.visibility =
                    if (!isDetailsVisible && fragment.refundNowVisible) if (fragment.refundNowVisible && !fragment.isEmptyState) View.VISIBLE else View.GONE
                    else View.GONE
            }
            else -> NavHostFragment.findNavController((target as SignUpFormController).fragment).navigateUp()
        }
    }

}
