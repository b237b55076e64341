/*
 * Outside mode 0, closes the networkCall phase and times the renderPage phase around handling one
 * state. On Success it shows at most one alert based on the purchase order groups, caches the
 * header in RegistryHolder under its order id, submits the header and groups as adapter rows, sets
 * button options and binds a page tracker. Every path then ends the render phase and records the
 * orderDetails page view. States other than Success go straight to that closing step.
 */
package forgotpassword

import candidate.Candidate
import accessibility.ApplianceType
import accessibility.OrderDetailsPageTracker
import accessibility.OrderDetailsPageTrackerWithMap
import analytics.pageview.AnalyticsPageData
import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageTracker
import app.auth.util.AnalyticsTracker
import app.holder2.RegistryHolder
import app.module3.ApiRegistry
import app.state5.Severity
import app.styledtext.StringsHelper
import com.miroro.android.seller.R
import com.miroro.glass.auth.ui.fyp.ForgotEnterNewPasswordFragment
import com.miroro.glass.seller.orders.ui.orderdetails.model.SellerOrderHeader
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment
import glass.platform.android.components.container.BaseFragment
import seller.orderdetails.OpenLabelUrlAction
import seller.orders.OrderDetailsState
import seller.ui.controls.ButtonOptions

/**
 * Mode 0 records the password rules' status and adds analytics params for ForgotEnterNewPasswordFragment. Other
 * modes render an OrderDetailsState on SellerOrderDetailsFragment and report the page.
 */
class OrderDetailsResponseHandler(private val target: BaseFragment, private val mode: Int) : Function1<Any?, Unit> 
{    override fun invoke(value: Any?) : Unit
{
    when (this.mode)
    {
        0 -> {
            val params : EventParamsBuilder = value as EventParamsBuilder
            var fragment : ForgotEnterNewPasswordFragment = (target as ForgotEnterNewPasswordFragment)
            AnalyticsTracker.toPasswordRuleStatus(fragment.viewModel.channelsLiveData.value)
            params.addPairs(*fragment.getAnalyticsParams())
        }

        else -> {
            val state = value as OrderDetailsState
            val fragment = target as SellerOrderDetailsFragment
            // networkCall is ended here, so it must already have been started. renderPage spans
            // everything down to the page view.
            fragment.performanceTracker.endPhases("networkCall")
            val performanceTracker = fragment.performanceTracker
            performanceTracker.startPhases("renderPage")
            if (state is OrderDetailsState.Success) {
                var it = state.response
                var poGroups = it.poGroups

                // Null or empty poGroups skips the alert and the row list, but the button options
                // and tracker binding below still run.
                if (poGroups != null && poGroups.isNotEmpty()) {
                    // A group with CancelRequestedByCustomer takes priority and always gives a
                    // warning; its text depends on whether the order is overdue. Overdue counts as
                    // false when orderDetails is null.
                    var cancelRequestedGroup = poGroups.find { group -> group.status == ApplianceType.CancelRequestedByCustomer }
                    var orderDetails = it.orderDetails

                    if (cancelRequestedGroup != null) {
                        if (orderDetails != null && orderDetails.isOverdue) {
                            fragment.viewModel.showAlert(StringsHelper.getString(R.string.order_details_response_alert_4), null, null, Severity.Warning, false)
                        } else {
                            fragment.viewModel.showAlert(StringsHelper.getString(R.string.order_details_response_alert), null, null, Severity.Warning, false)
                        }
                    } else {
                        // Messages depend on the first group that was not canceled by the customer
                        var activeGroup = poGroups.firstOrNull { group -> group.status != ApplianceType.CanceledByCustomer }
                        // Example: groups [CanceledByCustomer, active], not overdue, with an empty
                        // referenceOrderNo. activeGroup is the second group, and no alert is
                        // shown. The warning applies only when the order is overdue and
                        // fulfilledBy is not the literal WFSFulfilled.
                        if (activeGroup != null) {
                            if (orderDetails != null && orderDetails.isOverdue && orderDetails.fulfilledBy != "WFSFulfilled") {
                                fragment.viewModel.showAlert(StringsHelper.getString(R.string.order_details_response_alert_3), null, null, Severity.Warning, false)
                            } else {
                                var referenceOrderNo = if (orderDetails != null) {
                                    orderDetails.referenceOrderNo
                                } else {
                                    null
                                }
                                // A null or empty referenceOrderNo shows nothing, so this path can
                                // end without an alert.
                                if (referenceOrderNo != null && referenceOrderNo.length != 0) {
                                    fragment.viewModel.showAlert(StringsHelper.getString(R.string.order_details_response_alert_2), null, null, Severity.Info, false)
                                }
                            }
                        } else {
                            var viewModel = fragment.viewModel
                            var it1 = StringsHelper.getString(R.string.order_details_response_it1)
                            var it2 = StringsHelper.getString(R.string.order_details_response_it2)
                            // Every group is CanceledByCustomer here. The strings are passed as
                            // it2 then it1, and this is the only alert that carries an action,
                            // bound to the same viewModel.
                            viewModel.showAlert(it2, it1, OpenLabelUrlAction(viewModel), Severity.Info, false)
                        }
                    }

                    var header = SellerOrderHeader(it, state.buttonConfig, fragment.viewModel.sellerType)
                    if (orderDetails != null) {
                        var orderId = orderDetails.orderId
                        if (orderId != null) {
                            // Nothing is cached when orderDetails or its orderId is null. The
                            // cached header is the same instance that goes into the rows below.
                            RegistryHolder.entries.put(orderId, header)
                        }
                    }
                    // The row order is one header followed by every group, so three groups give
                    // four rows.
                    var rows: MutableList<Candidate> = java.util.ArrayList<Candidate>()
                    rows.add(header)
                    rows.addAll(poGroups)
                    fragment.tracker.submitList(rows)
                }

                fragment.applyOptions(ButtonOptions(null, false, true, true, false, null, null))

                // This search repeats on the raw response. It also runs when poGroups is null or
                // empty, which yields null and selects the item-based tracker.
                var cancelRequestedGroup = state.response.poGroups?.firstOrNull { group -> group.status == ApplianceType.CancelRequestedByCustomer }
                var analyticsExtras = fragment.extras
                if (cancelRequestedGroup != null) {
                    // With a cancel request pending, the tracker gets only the fragment extras,
                    // with no orderid and no item data.
                    ApiRegistry.get(PageTracker::class.java).bindFragmentEvents(fragment, OrderDetailsPageTrackerWithMap(analyticsExtras))
                } else {
                    var items = java.util.ArrayList<Map<String, String>>()
                    var poLines = state.response.poLines
                    if (poLines != null) {
                        for (item in poLines) {
                            // Each line yields its itemId and its current quantity as previousQty,
                            // both as strings. For example, item 12 with quantity 3 gives
                            // {itemId=12, previousQty=3}.
                            items.add(mapOf("itemId" to item.itemId.toString(), "previousQty" to item.quantity.toString()))
                        }
                    }
                    // The orderid taken from poNumber overrides any orderid in the extras, because
                    // the right-hand map wins in Map plus.
                    var extras = analyticsExtras + mapOf("orderid" to fragment.poNumber.toString())
                    // The item list is flattened with toString, so the tracker receives one string
                    // such as [{itemId=12, previousQty=3}] rather than a list.
                    var itemArray = mapOf("itemArray" to items.toString())
                    ApiRegistry.get(PageTracker::class.java).bindFragmentEvents(fragment, OrderDetailsPageTracker(itemArray, extras))
                }
            }

            // This runs on every path through this mode, including states other than Success, so
            // both phases are always closed.
            performanceTracker.endPhases("renderPage")
            fragment.trackPageView(AnalyticsPageData("orderDetails"))
        }
    }
}
}
