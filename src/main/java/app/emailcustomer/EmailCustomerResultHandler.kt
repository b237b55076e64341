/*
 * Reacts to a two-state result for the email-customer screen. The Off state swaps the edit layout
 * for the send layout, fills the send layout from the fragment's request and binds page tracking.
 * The On state returns the enabled flag to the calling activity and closes it.
 */
package app.emailcustomer

import android.app.Activity
import android.content.Intent
import android.view.View
import accessibility.OrderDetailViewSender
import analytics.pageview.PageTracker
import com.miroro.glass.seller.orders.databinding.SellerOrderEmailCustomerFragmentBinding
import app.module3.ApiRegistry
import app.state.toggle.ToggleState
import app.styledtext.StringsHelper
import com.miroro.glass.seller.orders.ui.emailCustomer.view.SellerOrderEmailCustomerFragment

internal class EmailCustomerResultHandler(
    private val fragment: SellerOrderEmailCustomerFragment
) : Function1<ToggleState, Unit> {
    override fun invoke(state: ToggleState) {
        when (state) {
            is ToggleState.Off -> {
                fragment.updateLoadingState(false)

                val binding: SellerOrderEmailCustomerFragmentBinding = fragment.binding
                binding.orderEmailCustomerEditEmailLayout.visibility = View.GONE
                binding.orderEmailCustomerSendEmailLayout.visibility = View.VISIBLE

                // Without a request, the name and subtitle views keep their text. Append adds to
                // any existing text rather than replacing it.
                fragment.request?.let {
                    binding.orderEmailCustomerSendEmailNameTextView.append(it.customerName)
                    val formatted = StringsHelper.getFormatted(
                        R.string.seller_orders_email_customer_send_email_sub_title, "poNumber" to it.poNumber
                    )
                    binding.orderEmailCustomerSendEmailSubTitleTextView.append(formatted)
                }

                // The order id is turned into a string even when absent, so a missing request
                // yields the text "null".
                ApiRegistry.getPlatformApi(
                    PageTracker::class.java
                ).bindFragmentEvents(
                    fragment,
                    OrderDetailViewSender(
                        mapOf("orderid" to fragment.request?.customerOrderId.toString()),
                        fragment.extras
                    )
                )
            }

            is ToggleState.On -> fragment.requireActivity().apply {
                // The result carries the On state's enabled value under the SellerSendEmailResult
                // key. Finish then closes the activity so the caller receives it.
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("SellerSendEmailResult", state.enabled)
                )
                finish()
            }
        }
    }
}
