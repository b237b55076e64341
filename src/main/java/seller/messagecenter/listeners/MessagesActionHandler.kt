/*
 * Adapts three unrelated callbacks into one Function1, chosen by kind. Kind 0 reacts to tagging
 * state on the no-response-needed sheet, and kind 1 fills tracking parameters for a scanner
 * bottom-sheet click. Any other kind calls a captured Int function. captured and value must have
 * the types each branch casts them to, or the cast throws ClassCastException.
 */
package seller.messagecenter.listeners

import analytics.pageview.EventParamsBuilder
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import app.bottomsheet.BottomSheetUtils
import state.TaggingState
import app.state5.Severity
import app.styledtext.StringsHelper
import com.miroro.glass.seller.messagecenter.ui.actions.view.SellerMessagesNoResponseNeededFragment
import viewutil.KeyboardHelper

class MessagesActionHandler(private val captured: Any?, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val actionType = value as TaggingState
            val fragment = captured as SellerMessagesNoResponseNeededFragment
            // States other than these three fall through to an empty branch and change nothing on
            // screen.
            when (actionType) {
                // Failure hides the progress view and shows an error alert. The sheet stays open.
                TaggingState.Error -> {
                    fragment.binding.progressView.visibility = View.GONE
                    fragment.viewModel.showAlert(
                        message = StringsHelper.getString(R.string.seller_messages_error_action),
                        severity = Severity.Error
                    )
                }

                TaggingState.InProgress -> {
                    fragment.binding.progressView.visibility = View.VISIBLE
                    KeyboardHelper.hideKeyboard(fragment.binding.progressView)
                }

                // On success, a listener on SellerNoResponseNeededFragmentListenerKey receives
                // SellerSpamActionSuccess set to true, and then the sheet is dismissed.
                TaggingState.NoResponseTagged -> {
                    fragment.setFragmentResult(
                        "SellerNoResponseNeededFragmentListenerKey", Bundle().apply {
                            putBoolean("SellerSpamActionSuccess", true)
                        })
                    BottomSheetUtils.dismissBottomSheet(fragment)
                }

                else -> {}
            }
            Unit
        }

        1 -> {
            val params = value as EventParamsBuilder
            params.addPair("scannerBottomSheetClick", "moduleName")
            params.addPair("scannerBottomSheet", "moduleType")
            // The captured string is the only varying input; the other five pairs are the same
            // literals on every call.
            params.addPair(captured as String, "value")
            params.addPair("ctaButton", "buttonName")
            params.addPair("scannerResult", "pageName")
            params.addPair("scannerResult", "sellerPageName")
            Unit
        }

        else -> {
            // A non-integer number is truncated by toInt, so a value of 2.9 is passed to the
            // function as 2.
            val function = captured as (Int) -> Any?
            function((value as Number).toInt())
        }
    }
}
