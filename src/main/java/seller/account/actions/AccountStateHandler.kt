/*
 * Reacts to each ProfileEvent for the seller account screen by rendering the account list,
 * navigating, or routing a deep link through the fragment it holds. Rendering builds one
 * BindingDelegate per list item type, combines them into the adapter kept on the fragment and
 * submits the event's menu list, timed as the renderPage phase and followed by page-view tracking.
 * Other events hand off to the navigation controller, link routing or snackbar helpers looked up
 * from ApiRegistry, and any unmatched event asks the Navigator to pick a home tab.
 */
package seller.account.actions

import account.model.DefaultAppConfig
import account.model.FeedbackItem
import account.model.FooterItems
import account.model.ProfileAllInfo
import account.model.ProfileEvent
import analytics.pageview.AnalyticsPageData
import analytics.pageview.PageTracker
import android.os.Bundle
import app.account.tracking.AccountSettingsTracker
import app.cards.listeners.PrimaryCardDelegates
import app.cards.listeners.SecondaryCardDelegates
import app.cards.listeners.SingleTextCardBinder
import app.cards.listeners.SingleTextCardViewHolderFactory
import app.data.DashboardRepository
import app.measurement.bridge.ContactSnackbarHelper
import app.module3.ApiRegistry
import app.nav.items.TopItem
import app.zenrevan.NavAnimationDefaults
import app.navigation2.SafeNavigation
import app.navigation6.Navigator
import app.ui.lists.ListCombinerKt.combine
import com.miroro.android.seller.R
import com.miroro.glass.seller.account.ui.account.SellerAccountFragment
import glass.platform.link.routing.api.LinkRoutingApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment
import seller.account.binding.ContextPlaceholderMapper
import seller.account.binding.EmptyContextMapper
import seller.account.binding.FeedbackClickBinder
import seller.account.binding.FeedbackViewBinder
import seller.account.binding.NullContextMapper
import seller.account.binding.ProfileBinder
import seller.account.binding.ProfileCardViewBinder
import seller.account.binding.SingleTextViewBinder
import seller.account.binding.TextRowBinder
import seller.account.binding.UnderlinedTextBinder
import seller.account.binding.VersionInfoBinder
import seller.account.binding.VoidContextMapper
import ui.binding2.BindingDelegate
import ui.binding2.ContextNullFunction

class AccountStateHandler(
    val fragment: SellerAccountFragment,
) : Function1<ProfileEvent, Unit> {
    override fun invoke(event: ProfileEvent) {
        // The delegates and the adapter are rebuilt on every LoadAccountInfo, replacing whatever
        // the fragment held before.
        if (event is ProfileEvent.LoadAccountInfo) {
            fragment.updateRefreshState(false)
            val performanceTracker = fragment.performanceTracker
            // The renderPage phase started here is closed near the end of this branch, so it spans
            // delegate setup, adapter attachment and list submission.
            performanceTracker.startPhases(*arrayOf<String>("renderPage"))
            val profileDelegate = BindingDelegate(
                ProfileAllInfo::class.java,
                ProfileCardViewBinder,
                ProfileBinder(fragment.fragmentCallback, fragment.pixelSize, fragment.analyticsAttributes()),
                VoidContextMapper,
            )
            val topItemDelegate = BindingDelegate(TopItem::class.java, SingleTextCardViewHolderFactory, SingleTextCardBinder, ContextNullFunction)
            // Secondary, primary and footer rows share the event's onSelect callback and the
            // analytics attributes.
            val secondaryDelegate = SecondaryCardDelegates.createDelegate(event.onSelect, fragment.analyticsAttributes())
            val primaryDelegate = PrimaryCardDelegates.createDelegate(event.onSelect, fragment.analyticsAttributes())
            val feedbackDelegate = BindingDelegate(
                FeedbackItem::class.java,
                FeedbackViewBinder,
                FeedbackClickBinder(fragment.accountSettingsHandler),
                EmptyContextMapper,
            )
            val footerDelegate = BindingDelegate(
                FooterItems::class.java,
                TextRowBinder,
                UnderlinedTextBinder(event.onSelect, fragment.analyticsAttributes()),
                NullContextMapper,
            )
            val appConfigDelegate = BindingDelegate(DefaultAppConfig::class.java, SingleTextViewBinder, VersionInfoBinder, ContextPlaceholderMapper)
            fragment.delegates = combine(
                profileDelegate,
                topItemDelegate,
                secondaryDelegate,
                primaryDelegate,
                feedbackDelegate,
                footerDelegate,
                appConfigDelegate,
            )
            // The adapter is attached before submitList, so the list goes into the adapter the
            // RecyclerView now shows.
            fragment.binding.recyclerView.adapter = fragment.delegates
            fragment.delegates.submitList(event.accountMenuList)
            performanceTracker.endPhases("renderPage")
            fragment.trackPageView(AnalyticsPageData("accountSettings"))
            val attributes = fragment.analyticsAttributes()
            // analyticsAttributes() is read again here, so the tracker gets the attributes as they
            // are at this point.
            ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(fragment, AccountSettingsTracker(attributes))
        } else if (event is ProfileEvent.LaunchProfile) {
            fragment.updateRefreshState(false)
            val navController = NavHostFragment.findNavController(fragment)
            val bundle = Bundle()
            // The profile key is put with an explicit null value.
            bundle.putParcelable("profile", null)
            navController.navigate(R.id.navigate_4, bundle, null, null)
        } else if (event is ProfileEvent.OpenDeepLink) {
            // Routing runs in a coroutine on the main dispatcher. If the fragment has no context
            // by then, for example after it detaches, the link is dropped.
            fragment.getScope().launch(Dispatchers.Main) {
                val context = fragment.context
                if (context != null) {
                    ApiRegistry.getPlatformApi(LinkRoutingApi::class.java).routeFromString(context, event.linkUrl, null)
                }
            }
        } else if (event is ProfileEvent.LaunchNotificationSettings) {
            val dashboardRepository = ApiRegistry.getApi(DashboardRepository::class.java)
            // With no DashboardRepository registered, neither the snackbar nor the navigation
            // happens.
            if (dashboardRepository != null) {
                val title = dashboardRepository.title
                ContactSnackbarHelper.show(fragment, title)
                // The same title object supplies the snackbar text and the navigation arguments.
                SafeNavigation.navigateSafe(fragment, title.navArgs, NavAnimationDefaults.defaultNavOptions)
            }
        } else if (event is ProfileEvent.NavigateToItem) {
            // event.item is used directly as the navigation destination or action ID.
            NavHostFragment.findNavController(fragment).navigate(event.item, null, null, null)
        } else {
            // Every other event type lands here and sets the refresh state to true.
            fragment.updateRefreshState(true)
            val navigator = ApiRegistry.getApi(Navigator::class.java)
            if (navigator != null) {
                // TabSelectionAction is the callback that picks the home tab route.
                navigator.configure(fragment.requireContext(), TabSelectionAction)
            }
        }
    }
}
