/*
 * Routes one untyped argument by an integer rule chosen at construction, treating the stored
 * receiver as a fragment or view model depending on the rule. Rule 0 handles a click on a return
 * detail by posting an OpenPurchaseOrder action, which SellerEventHandler with rule 0 can handle,
 * and logs the click. Rule 1 maps dashboard navigation values to destinations. Other rules pick a
 * payment week, rebuild the request attributes and fetch that week's details. A receiver or
 * argument of the wrong type throws ClassCastException.
 */
package app.fenbenex.details

import analytics.pageview.PageTracker
import android.view.View
import app.dashboard.DashboardNavigator
import app.module3.ApiRegistry
import app.zenrevan.NavAnimationDefaults
import androidx.navigation.fragment.NavHostFragment
import app.measurement.bridge.ContactSnackbarHelper
import app.navigation2.SafeNavigation
import app.orders.util.TrackReturnOrderDetailClick
import seller.paymentdetails.viewmodel.PaymentDetailsViewModel
import com.miroro.glass.seller.home.ui.dashboard.SellerDashboardFragment
import com.miroro.glass.seller.payments.ui.paymentDetails.model.SellerPaymentDetailsRequestAttributes
import com.miroro.glass.seller.returns.ui.returnsdetails.view.FenbeNexDetailFragment
import homeactions.DashboardNavigation
import seller.returns.state.ReturnDetailAction

/**
 * Shared single-argument handler; [rule] selects the behaviour:
 * 0. Click on the return detail: requests opening the purchase order and tracks the click.
 * 1. Navigation events of [SellerDashboardFragment].
 * Other values: selection of a payment week in [PaymentDetailsViewModel].
 */
internal class SellerLambdaHandler(private val receiver: Any, private val rule: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (rule) {
            0 -> {
                val fragment = receiver as FenbeNexDetailFragment
                with(it as View?) {
                    val viewModel = fragment.viewModel
                    val purchaseOrderId = viewModel.fenbeNex?.purchaseOrderId
                    // Nothing is posted while the return has no purchaseOrderId. LiveData
                    // postValue delivers on the main thread, so observers see the action later,
                    // not within this call.
                    purchaseOrderId?.let { viewModel.actionState.postValue(ReturnDetailAction.OpenPurchaseOrder(it)) }
                    val orderForAnalytics = fragment.analyticsAttributes()
                    // The view may be null; then the click is not tracked, although the action
                    // above is still posted.
                    this?.let {
                        ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(it, "onClick", TrackReturnOrderDetailClick(orderForAnalytics))
                    }
                }
            }

            1 -> {
                val event = it as DashboardNavigation
                val fragment = receiver as SellerDashboardFragment
                when (event) {
                    DashboardNavigation.Profile -> {
                        val destination = ApiRegistry.getFeatureApi(DashboardNavigator::class.java).destination()
                        ContactSnackbarHelper.show(fragment, destination)
                        // Profile goes through SafeNavigation with the destination from the
                        // feature API, while Inventory navigates directly by action id.
                        SafeNavigation.navigateSafe(fragment, destination.navArgs, NavAnimationDefaults.defaultNavOptions)
                    }
                    DashboardNavigation.Inventory -> {
                        NavHostFragment.findNavController(fragment).navigate(R.id.demoSimFragment_sellerhome, null, null, null)
                    }
                }
            }

            else -> {
                // weekPosition indexes weeklyDates and must be within its bounds, or the lookup
                // throws.
                val weekPosition = it as Int
                val viewModel = receiver as PaymentDetailsViewModel
                val weeklyDateSummary = viewModel.weeklyDates
                // When weeklyDates is null, the previous requestAttributes stay in place, and the
                // fetch below can still run on them.
                if (weeklyDateSummary != null) {
                    viewModel.requestAttributes = SellerPaymentDetailsRequestAttributes(
                        settleDate = weeklyDateSummary[weekPosition].settleDate.orEmpty(),
                        fromDate = weeklyDateSummary[weekPosition].payPeriodFromDate.orEmpty(),
                        toDate = weeklyDateSummary[weekPosition].payPeriodToDate.orEmpty(),
                        cycleStatus = weeklyDateSummary[weekPosition].payCycleStatus.orEmpty()
                    )
                }
                // The fetch runs only when all four fields are non-blank. For example, a week
                // whose settleDate is null becomes an empty string, fails isNotBlank and skips the
                // fetch.
                if (viewModel.requestAttributes.let { it.settleDate.isNotBlank() && it.fromDate.isNotBlank() && it.toDate.isNotBlank() && it.cycleStatus.isNotBlank() }) {
                    with(viewModel.requestAttributes) {
                        viewModel.fetchPaymentDetailsFor(settleDate, fromDate, toDate, cycleStatus)
                    }
                }
            }
        }
    }
}
