/*
 * Dispatches on lambdaId among four behaviours: id 0 wraps a list of fulfillment badges in a
 * RalnoRioDataModel, id 1 reacts to spam-action events on a spam fragment, id 2 opens search from
 * a conversation list fragment, and any other id gives a page subscriber a page-name listener
 * built from the captured string. Casts are unchecked, so a mismatched argument throws a
 * ClassCastException.
 */
package app.ralnorio

import analytics.pageview.PageSubscriber
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import app.alerts.AlertPresenter
import app.fulfillment.badge.FulfillmentBadge
import app.state5.Severity
import app.navigation.FragmentNavigation
import app.seller.analytics.SellerPageNameEvent
import app.styledtext.StringsHelper
import com.miroro.android.seller.R
import com.miroro.glass.seller.common.search.SearchEnabledBaseFragment
import com.miroro.glass.seller.messagecenter.ui.actions.view.SellerMessageSpamFragment
import com.miroro.glass.seller.messagecenter.ui.conversationList.view.SellerConversationListFragment
import common.wrapper.Outcome as Resource
import seller.messagecenter.action.SellerActionViewModel
import seller.messagecenter.action.SpamActionEvent
import viewutil.KeyboardHelper

// Several single-argument callbacks sharing one class; lambdaId selects which one runs.
public class SellerMessageActionHandler(val captured: Any?, val lambdaId: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (lambdaId) {
            0 -> {
                RalnoRioDataModel(o as List<FulfillmentBadge>)
            }
            1 -> {
                val event = o as SpamActionEvent
                val fragment = captured as SellerMessageSpamFragment
                // Failure hides the footer and shows an error-severity alert; any event not
                // matched by these three checks does nothing.
                if (event == SpamActionEvent.Failure) {
                    fragment.binding.footer.visibility = View.GONE
                    (fragment.viewModel as SellerActionViewModel).showAlert(
                        StringsHelper.getString(R.string.seller_message_action_alert),
                        null,
                        null,
                        Severity.Error,
                        false
                    )
                } else if (event == SpamActionEvent.ShowFooter) {
                    fragment.binding.footer.visibility = View.VISIBLE
                    KeyboardHelper.hideKeyboard(fragment.binding.footer)
                } else if (event == SpamActionEvent.Success) {
                    // The result is posted under SellerSpamFragmentListenerKey before the fragment
                    // closes, so a listener registered for that key receives
                    // SellerSpamActionSuccess set to true.
                    val bundle = Bundle()
                    bundle.putBoolean("SellerSpamActionSuccess", true)
                    fragment.setFragmentResult("SellerSpamFragmentListenerKey", bundle)
                    FragmentNavigation.close(fragment)
                }
                Unit
            }
            2 -> {
                // Only a Resource.Value result starts a search; any other result is ignored.
                val result = o as Resource
                val fragment: SearchEnabledBaseFragment = captured as SellerConversationListFragment
                if (result is Resource.Value) {
                    fragment.navigateToSearch(result.value)
                }
                Unit
            }
            else -> {
                (o as PageSubscriber).setListener(SellerPageNameEvent(captured as String))
                Unit
            }
        }
    }
}
