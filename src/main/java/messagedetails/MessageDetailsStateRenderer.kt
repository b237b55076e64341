/*
 * Applies a new state to one of three screens, chosen by the constructor's type. For the message
 * details screen (type 0), a Loaded state is rendered in full between the networkCall and
 * renderPage phases: it maps the error code to alert text, toggles the action buttons, binds page
 * analytics and submits the items. A Partial state only resubmits the items. Type 1 wires the
 * enter-password page into a PageSubscriber, and any other type opens a support link from the
 * CalviTra verifier. The fragment and argument are cast unchecked, so a mismatched type throws
 * ClassCastException.
 */
package messagedetails

import android.view.View
import com.miroro.android.seller.R
import com.miroro.glass.auth.ui.signIn.EnterPasswordFragment
import com.miroro.glass.seller.auth.ui.validate.CalviTraVerifierFragment
import com.miroro.glass.seller.messagecenter.ui.messageDetails.view.SellerMessageDetailsFragment
import app.messages2.MessageListState
import glass.platform.android.components.container.BaseFragment
import kotlin.jvm.internal.Lambda
import messagecenter.MessageDetailsViewEvent
import analytics.pageview.PageTracker as PageAnalyticsApi
import analytics.pageview.PageSubscriber
import analytics.pageview.AnalyticsPageData as PageViewEvent
import pagestate.PageState
import app.auth.otp2.EnterPasswordAnalyticsLambda
import app.module3.ApiRegistry
import app.calvitra.CalviTraSettings
import seller.auth.RedirectProvider
import app.styledtext.StringsHelper
import android.net.Uri as UriParser

class MessageDetailsStateRenderer(val fragment: BaseFragment, val type: Int) :
    Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(obj: Any?) {
        when (type) {
            0 -> {
                val state = obj as MessageListState
                val fragment = this.fragment as SellerMessageDetailsFragment
                // Loaded is the full content state: items, the delivery error code, the action
                // config and the message data.
                if (state is MessageListState.Loaded) {
                    val performanceTracker = fragment.performanceTracker
                    // Ends the network phase and starts the render phase. renderPage closes only
                    // after the list is submitted, so the measured render covers the alert, the
                    // buttons, the analytics binding and the submit.
                    performanceTracker.endPhases("networkCall")
                    performanceTracker.startPhases("renderPage")
                    fragment.renderPageState(PageState(showContent = true, isLoaded = true))
                    // The error code is read from the state's cursor field. A null value hides the
                    // alert.
                    val errorCode = state.cursor
                    // Codes are compared as exact strings, so "421" picks the first group's text.
                    // Any code not listed, such as "999", falls to the default message.
                    if (errorCode != null) {
                        val binding = fragment.binding
                        // Maps the service error code to the message shown to the seller
                        val message = when (errorCode) {
                            "421", "442", "446", "447", "449", "451", "500", "501", "530" -> StringsHelper.getString(2131954334)
                            "422", "432", "441", "452", "552" -> StringsHelper.getString(2131954335)
                            "431" -> StringsHelper.getString(2131954336)
                            "450", "531" -> StringsHelper.getString(2131954337)
                            "471" -> StringsHelper.getString(2131954338)
                            "504", "502" -> StringsHelper.getString(2131954339)
                            "503", "510", "511", "513", "550", "551", "553" -> StringsHelper.getString(2131954340)
                            "512", "554" -> StringsHelper.getString(2131954341)
                            "523" -> StringsHelper.getString(2131954342)
                            else -> StringsHelper.getString(R.string.message_details_state_text)
                        }
                        val errorAlert = binding.errorAlert
                        errorAlert.setText(message)
                        // The alert is shown here; a later Content state without an error code
                        // hides it.
                        errorAlert.visibility = View.VISIBLE
                    } else {
                        fragment.binding.errorAlert.visibility = View.GONE
                    }
                    val actionsConfig = state.config
                    // A null config leaves the three action views as they were. When present,
                    // showActions drives all three together.
                    if (actionsConfig != null) {
                        val binding = fragment.binding
                        val showActions = actionsConfig.showActions
                        binding.noResponseButton.visibility = if (showActions) View.VISIBLE else View.GONE
                        binding.spamButton.visibility = if (showActions) View.VISIBLE else View.GONE
                        binding.actionsContainer.visibility = if (showActions) View.VISIBLE else View.GONE
                    }
                    val messageData = state.messageData
                    if (messageData != null) {
                        // messageId comes from the last loaded message. With no messages, toString
                        // on the null id yields the text "null" rather than throwing.
                        val sourcePage = fragment.viewModel.sourcePage
                        val messageId = fragment.viewModel.messages.lastOrNull()?.messageId.toString()
                        val threadId = messageData.incidentId.toString()
                        val analyticsAttributes = fragment.analyticsAttributes()
                        // Page analytics are bound only when messageData is present, using the
                        // view model's source page and the fragment's analytics attributes.
                        ApiRegistry.get(PageAnalyticsApi::class.java).bindFragmentEvents(fragment,
                            MessageDetailsViewEvent(sourcePage, messageId, threadId, analyticsAttributes))
                    }
                    fragment.messageAdapter.submitList(state.items)
                    performanceTracker.endPhases("renderPage")
                    // The page view is tracked on every Loaded state, after rendering, whether or
                    // not analytics were bound above.
                    fragment.trackPageView(PageViewEvent("inboxDetail"))
                } else if (state is MessageListState.Partial) {
                    // Partial skips the timing, alert, buttons and analytics. Any other state type
                    // does nothing.
                    fragment.messageAdapter.submitList(state.items)
                }
            }
            1 -> {
                val callbacks = obj as PageSubscriber
                val fragment = this.fragment as EnterPasswordFragment
                // Reuses the type-1 event handler for page views and a separate handler for
                // the page's event params.
                callbacks.observe(MessageDetailsEventHandler(fragment, 1))
                callbacks.track(EnterPasswordAnalyticsLambda(fragment))
            }
            else -> {
                obj as View
                val viewModel = (this.fragment as CalviTraVerifierFragment).viewModel
                // A non-empty configured URL is used as is. An empty one falls back to
                // RedirectProvider's supportUrl. If no provider is registered, a new one is
                // created by reflection, which needs a public no-argument constructor.
                val configuredUrl = ApiRegistry.getConfig(CalviTraSettings::class.java).contactSupportUrl
                val uri = if (configuredUrl.length > 0) {
                    UriParser.parse(configuredUrl)
                } else {
                    val urlsApi = ApiRegistry.getOrNull(RedirectProvider::class.java)
                    UriParser.parse((urlsApi ?: RedirectProvider::class.java.newInstance()).supportUrl)
                }
                // The deep link is always handled with false as its first argument, whichever
                // source gave the URI.
                viewModel.handleDeepLink(false, uri)
            }
        }
    }
}
