/*
 * Handles button clicks on two seller order screens, chosen by the type given at construction. Any
 * non-zero type treats the fragment as the email-customer screen, and zero treats it as the
 * cancel-order screen. The email path checks the message and stores it on the fragment's request.
 * It then shows a progress dialog, hides the send button, asks the view model to email the
 * customer and logs a send-message event. The cancel path checks the reason and quantities, then
 * either shows inline errors or submits and logs each item's selection.
 */
package orderactions

import app.orders.submitRequest
import accessibility.CancelOrderItemTracking
import accessibility.SendMessageClickEvent
import analytics.pageview.PageTracker
import android.view.View
import androidx.core.view.isVisible
import app.module3.ApiRegistry
import app.styledtext.StringsHelper
import com.miroro.android.seller.R
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerProgressDialog
import com.miroro.glass.seller.orders.ui.cancelorder.view.SellerOrderCancelFragment
import com.miroro.glass.seller.orders.ui.emailCustomer.view.SellerOrderEmailCustomerFragment
import seller.email.emailCustomer
import viewutil.KeyboardHelper

class SellerActionClickListener(
    private val fragment: SellerCommonAuthBaseFragment, private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when {
            // The cast below throws if a non-zero type is paired with a fragment that is not
            // SellerOrderEmailCustomerFragment; after it, the following lines use that fragment's
            // members directly.
            type != 0 -> {
                (fragment as SellerOrderEmailCustomerFragment)
                val message = fragment.binding.messageInputLayout.editText.text;
                // A null, empty or whitespace-only message puts an error on the input layout and
                // returns before anything is sent or tracked.
                if (message == null || message.isBlank()) {
                    fragment.binding.messageInputLayout
                        .setError(StringsHelper.getString(R.string.seller_action_click_error))
                    return
                }

                val fg = fragment.request
                // With no request on the fragment, nothing is sent or tracked and the click has no
                // visible effect.
                if (null != fg) {
                    fragment.request?.message = fragment.binding.messageInputLayout.editText.text.toString()
                    SellerProgressDialog.show(fragment)
                    // Hiding the send button removes it as a way to start a second send while this
                    // one runs.
                    fragment.binding.sendButton.isVisible = false
                    fragment.viewModel.emailCustomer(fg)


                    // The order id is formatted into a string, so a null customerOrderId is logged
                    // as the text null.
                    val pageTracker = ApiRegistry.getPlatformApi(PageTracker::class.java)
                    pageTracker.trackViewEvent(
                        fragment.binding.rootLayout,
                        "",
                        SendMessageClickEvent(
                            mapOf("orderid" to "${(fragment.request)?.customerOrderId}"),
                            fragment.analyticsAttributes()
                        )
                    )

                }

            }


            else -> {

                with(fragment as SellerOrderCancelFragment) {
                    val valid =
                        !(cancelViewModel.cancelReason.isNullOrEmpty())
                    val valueInRange =
                        cancelViewModel.selections.any { it.value > 0 }
                    // Submission needs both a chosen reason and at least one selection above
                    // zero; otherwise each failing check shows its own error.
                    if (!valueInRange || !valid) {
                        binding.quantityErrorText.visibility =
                            if (valueInRange) View.GONE else View.VISIBLE
                        binding.reasonErrorText.visibility =
                            if (valid) View.GONE else View.VISIBLE
                        // Example: a reason is chosen but every selection is 0, so valueInRange is
                        // false and valid is true; only the quantity error shows, and focus moves
                        // to it.
                        if (valueInRange)
                            KeyboardHelper.requestFocus(binding.reasonErrorText)
                        else
                            KeyboardHelper.requestFocus(binding.quantityErrorText)
                    } else {
                        SellerProgressDialog.show(this)
                        // The cancel button is hidden before submitting, which leaves the progress
                        // dialog as the only visible sign of the request.
                        binding.cancelButton.visibility = View.GONE
                        cancelViewModel.submitRequest()
                        val iList = arrayListOf<Map<String, String>>()
                        // poLineItems must be non-null here or the !! throws. Each item becomes a
                        // map of its id and the selection stored under that id, which is the text
                        // null when the item has no entry.
                        poLineItems!!.forEach {
                            val selection =
                                cancelViewModel.selections.get(it.itemId)
                            iList.add(
                                mapOf(
                                    "itemId" to "${it.itemId}",
                                    "newQty" to "${selection}"
                                )
                            )
                        }
                        // v!! throws if the click arrives with a null view. The item list is
                        // logged in its toString form, for example [{itemId=5, newQty=2}].
                        ApiRegistry.getPlatformApi(PageTracker::class.java)
                            .trackViewEvent(
                                v!!,
                                "cancelItemClick",
                                CancelOrderItemTracking(
                                    mapOf(
                                        "orderid" to (this.orderId),
                                        "reason" to "${cancelViewModel.cancelReason}",
                                        "itemArray" to iList.toString()
                                    ), this.analyticsAttributes()
                                )
                            )
                    }
                }
            }
        }

    }


}
