/*
 * Dispatches one event object to one of three screens, chosen by the integer given at
 * construction. Type 0 treats the fragment as the message details screen and the argument as a
 * MessageDetailsEvent. Type 1 treats it as the enter-password screen and records a page view. Any
 * other value treats it as the CalviTra verifier and handles a SellerVerificationEvent. The
 * fragment and the argument are both cast unchecked, so a type that does not match them throws
 * ClassCastException on the first call. For the two tagging events, the result listeners are
 * registered before navigating to the tagging destination.
 */
package messagedetails

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.setFragmentResultListener
import bundles.BundleBuilder
import com.miroro.analytics.schema.PageEnum
import com.miroro.android.seller.R
import com.miroro.glass.auth.ui.signIn.EnterPasswordFragment
import com.miroro.glass.auth.ui.signIn.LoginBaseFragment
import com.miroro.glass.seller.auth.ui.access.SellerAdminAccessActivity
import com.miroro.glass.seller.auth.ui.validate.CalviTraVerifierFragment
import com.miroro.glass.seller.messagecenter.service.SellerMessageUpdateTaggingRequest
import com.miroro.glass.seller.messagecenter.ui.messageDetails.view.SellerMessageDetailsFragment
import com.miroro.glass.seller.messagecenter.ui.model.SellerMessageReplyActivityAttributes
import detailsstate.MessageDetailsEvent
import glass.platform.android.components.container.BaseFragment
import kotlin.jvm.internal.Lambda
import app.measurement.bridge.ContactSnackbarHelper
import app.navigation2.SafeNavigation
import linktracking.LinkTracker
import app.auth.util.ContextNames
import androidx.navigation.fragment.NavHostFragment as NavigationHelper
import analytics.pageview.AnalyticsPageData as PageViewEvent
import app.module3.ApiRegistry
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import app.seller.auth.CalviTraService
import sellersession.SellerSessionManager
import app.snackbar.SnackbarUtils as SellerSnackbar
import app.styledtext.StringsHelper
import viewutil.ContextExtensions
import app.launch.events.LaunchEvent as SellerVerificationEvent
import webmode.InAppBrowserMode
import webnav.openWebPage

/**
 * Holds the fragment and type for its lifetime, so one instance always runs the same branch
 * against the same screen.
 */
class MessageDetailsEventHandler(val fragment: BaseFragment, val type: Int) :
    Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(obj: Any?) {
        when (type) {
            0 -> {
                val event = obj as MessageDetailsEvent
                val fragment = this.fragment as SellerMessageDetailsFragment
                // Reload and Retry take the same path: both reload the thread whose id is in the
                // fragment's nav args.
                if (event is MessageDetailsEvent.Reload) {
                    fragment.viewModel.loadMessageDetails(fragment.navArgs().threadId)
                } else if (event is MessageDetailsEvent.Retry) {
                    fragment.viewModel.loadMessageDetails(fragment.navArgs().threadId)
                } else if (event is MessageDetailsEvent.MarkNoResponseNeeded) {
                    // Both result listeners are registered for either tagging event. A later
                    // registration on the same key replaces the earlier one, so repeated taps
                    // still leave one listener per key.
                    fragment.setFragmentResultListener("SellerNoResponseNeededFragmentListenerKey", NoResponseSpamResultListener(fragment))
                    fragment.setFragmentResultListener("SellerSpamFragmentListenerKey", SpamResultListener(fragment))
                    val navController = NavigationHelper.findNavController(fragment)
                    val bundle = BundleBuilder.create()
                    val message = event.message
                    // With no message, the bundle goes out empty and the destination gets no
                    // tagging request. Otherwise the request pairs the current thread id with the
                    // message id.
                    if (message != null) {
                        bundle.putParcelable("SellerMessageUpdateTaggingRequest",
                            SellerMessageUpdateTaggingRequest(fragment.navArgs().threadId, message.messageId))
                    }
                    // The no-response and spam branches are identical apart from the event type
                    // and this destination id.
                    navController.navigate(R.id.navigate, bundle, null, null)
                } else if (event is MessageDetailsEvent.MarkAsSpam) {
                    fragment.setFragmentResultListener("SellerNoResponseNeededFragmentListenerKey", NoResponseSpamResultListener(fragment))
                    fragment.setFragmentResultListener("SellerSpamFragmentListenerKey", SpamResultListener(fragment))
                    val navController = NavigationHelper.findNavController(fragment)
                    val bundle = BundleBuilder.create()
                    val message = event.message
                    if (message != null) {
                        bundle.putParcelable("SellerMessageUpdateTaggingRequest",
                            SellerMessageUpdateTaggingRequest(fragment.navArgs().threadId, message.messageId))
                    }
                    navController.navigate(R.id.navigate_2, bundle, null, null)
                } else if (event is MessageDetailsEvent.OpenLink) {
                    val link = event.link
                    // A null link is ignored, so nothing is tracked or opened. Otherwise the click
                    // is tracked before the page opens in the in-app browser mode.
                    if (link != null) {
                        LinkTracker.trackLinkClick(fragment, link)
                        fragment.openWebPage(link.url(), InAppBrowserMode)
                    }
                } else if (event is MessageDetailsEvent.OpenReply) {
                    // The reply screen starts through the fragment's result launcher, with the
                    // order detail, thread id and comm type passed on from the event unchanged.
                    val attributes = SellerMessageReplyActivityAttributes(event.orderDetail, event.threadId, event.commType)
                    fragment.replyLauncher.launch(attributes)
                } else if (event is MessageDetailsEvent.OpenAttachment) {
                    // The entry's graph joins the host's graph first, as for the list screens.
                    ContactSnackbarHelper.show(fragment, event.entry)
                    // Navigation uses the entry's own nav args and runs after the snackbar helper
                    // has been called for the same entry.
                    SafeNavigation.navigateSafe(fragment, event.entry.navArgs)
                }
            }
            1 -> {
                obj as PageViewEvent
                // Type 1 only records the enter-password page view; the event contents are not
                // read.
                // No extra pairs: the empty params block stands for the page's null one.
                val fragment: LoginBaseFragment = this.fragment as EnterPasswordFragment
                fragment.trackPage(PageEnum.enterPassword, ContextNames.accountContext) { }
            }
            else -> {
                val event = obj as SellerVerificationEvent
                val fragment = this.fragment as CalviTraVerifierFragment
                // ErrorScreen marks the seller as verified, refreshes the CalviTra session and
                // then finishes the host activity. Each service is looked up with getOrNull, so an
                // unregistered one is skipped and the activity still finishes.
                if (event == SellerVerificationEvent.ErrorScreen) {
                    ApiRegistry.getOrNull(SellerSessionManager::class.java)?.onSellerVerified()
                    ApiRegistry.getOrNull(CalviTraService::class.java)?.refreshSession()
                    fragment.requireActivity().finish()
                } else if (event is SellerVerificationEvent.LoadSignInActionEvent) {
                    // The submit state is set to false here, and set to true on the no-access and
                    // loading events.
                    fragment.updateSubmitState(false)
                    val uri = event.uri
                    // Custom tab intent with toolbar colors taken from the theme
                    val builder = CustomTabsIntent.Builder()
                    // ORing with 0xff000000 forces the alpha byte to full, so a theme value of
                    // 0x80123456 becomes 0xff123456 for the toolbar. The secondary color keeps the
                    // value as read, alpha included.
                    val toolbarColor = ContextExtensions.getThemeAttrData(fragment.requireContext(), R.attr.colorTokensPrimary) or 0xff000000.toInt()
                    val secondaryToolbarColor = ContextExtensions.getThemeAttrData(fragment.requireContext(), R.attr.colorTokensPrimary)
                    // The toolbar colors go in the dark scheme's params (scheme 2), and the tab
                    // opens in that scheme.
                    builder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK,
                        CustomTabColorSchemeParams.Builder()
                            .setToolbarColor(toolbarColor)
                            .setSecondaryToolbarColor(secondaryToolbarColor)
                            .build())
                    builder.setColorScheme(CustomTabsIntent.COLOR_SCHEME_DARK)
                    val intent = builder.build().intent
                    // Turns off the share menu item for this tab. The URI goes in as the intent's
                    // data, which is the page the tab loads.
                    intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false)
                    intent.setData(uri)
                    // A failing launch, for example with no app able to handle the intent, is
                    // caught and reported in a snackbar on the fragment's view instead of
                    // propagating.
                    try {
                        fragment.intentLauncher.launch(intent)
                    } catch (e: Exception) {
                        SellerSnackbar.make(fragment.view, StringsHelper.getString(R.string.message_details_event_text), 0).show()
                    }
                } else if (event == SellerVerificationEvent.LaunchNoAccessScreen) {
                    fragment.updateSubmitState(true)
                    val context = fragment.requireContext()
                    val intent = Intent(context, SellerAdminAccessActivity::class.java)
                    // The flag is added only when the context is not an Activity. From an Activity
                    // the intent starts unchanged.
                    if (context !is Activity) {
                        intent.addFlags(268435456)
                    }
                    context.startActivity(intent)
                } else if (event == SellerVerificationEvent.LoadingScreen) {
                    // LoadingScreen only sets the submit state. Any event matching none of these
                    // branches does nothing.
                    fragment.updateSubmitState(true)
                }
            }
        }
    }
}
