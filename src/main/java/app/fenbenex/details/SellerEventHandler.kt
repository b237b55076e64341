/*
 * Dispatches one untyped argument by an integer rule fixed at construction, casting both the
 * argument and the stored receiver to the types that rule expects. Rule 0 turns return-detail
 * actions into navigation or a progress dialog. Rule 1 stores a payment corrections count on the
 * shared SellerProfileItem and asks the dashboard to refresh. Any other rule adds the receiver's
 * pairs to an analytics builder. A receiver or argument of the wrong type for the rule throws
 * ClassCastException.
 */
package app.fenbenex.details

import analytics.pageview.EventParamsBuilder
import androidx.fragment.app.setFragmentResultListener
import androidx.core.os.bundleOf
import app.module3.ApiRegistry
import app.zenrevan.NavAnimationDefaults
import androidx.navigation.fragment.NavHostFragment
import app.measurement.bridge.ContactSnackbarHelper
import app.navigation2.SafeNavigation
import seller.account.profile.SellerProfileItem
import app.seller.orders2.SellerOrdersNavigator
import seller.returns.SellerReturnsConfigProvider
import app.styledtext.StringsHelper
import com.miroro.glass.seller.common.shared.ui.SellerProgressDialog
import com.miroro.glass.seller.home.ui.dashboard.SellerDashboardFragment
import com.miroro.glass.seller.returns.ui.returnsdetails.view.FenbeNexDetailFragment
import seller.returns.state.ReturnDetailAction

/**
 * Shared single-argument handler; [rule] selects the behaviour:
 * 0. Actions of [FenbeNexDetailFragment]: open the purchase order, open the refund screen, show progress.
 * 1. New payment corrections count: updates [SellerProfileItem] and refreshes the dashboard.
 * Other values: adds the pairs held in [receiver] to an [EventParamsBuilder].
 */
internal class SellerEventHandler(private val receiver: Any, private val rule: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (rule) {
            0 -> {
                // ReturnDetailAction subtypes not listed below fall into the empty else branch and
                // are ignored.
                val event = it as ReturnDetailAction
                val fragment = receiver as FenbeNexDetailFragment
                when (event) {
                    is ReturnDetailAction.OpenPurchaseOrder -> if (SellerReturnsConfigProvider.getConfig().isNewPoScreenEnabled()) ApiRegistry.getApi(SellerOrdersNavigator::class.java)?.newPoScreen(event.purchaseOrderId)
                        ?.let { navDirections ->
                            ContactSnackbarHelper.show(fragment, navDirections)
                            // This runs only when the new purchase order screen is enabled and
                            // SellerOrdersNavigator is registered; otherwise the action does
                            // nothing.
                            SafeNavigation.navigateSafe(fragment, navDirections.navArgs, NavAnimationDefaults.defaultNavOptions)
                        }

                    is ReturnDetailAction.IssueRefund -> {
                        // The listener is registered before navigating, so the refund screen's
                        // result under this key reaches RefundResultHandler. A bundle without
                        // REFUND reads as false and shows the failure alert.
                        fragment.setFragmentResultListener("ISSUE_REFUND_SUCCESS", RefundResultHandler(fragment))
                        val bundle = bundleOf().apply {
                            putParcelable("ReturnOrderInfo", event.returnOrderInfo)
                        }
                        NavHostFragment.findNavController(fragment).navigate(R.id.to_sellerissuerefundfragment, bundle, null, null)
                    }

                    is ReturnDetailAction.ShowProgress -> SellerProgressDialog.ProgressDialogHelper.show(fragment)
                    else -> {}
                }
            }

            1 -> {
                val count = it as Int
                SellerProfileItem.defaultInstance.let {
                    it.loadedCount = count
                }
                // A count of zero or less leaves query at its earlier value, so only loadedCount
                // changes.
                if (count > 0) SellerProfileItem.defaultInstance.query = StringsHelper.getFormatted(R.string.seller_payment_corrections_count_query, "value" to count.toString())
                val fragment = receiver as SellerDashboardFragment
                fragment.viewModel.postFeedback()
            }

            else -> {
                (it as EventParamsBuilder).run {
                    // The receiver must be an Array of String-to-Any pairs; they are spread into
                    // addPairs.
                    val pairs = receiver as Array<Pair<String, Any>>
                    addPairs(*pairs)
                }
            }
        }
    }
}
