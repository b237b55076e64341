/*
 * Shows the seller's in-app notifications as a paginated list of swipeable notification cards plus
 * a last-notification header, with an onboarding alert and a push nudge above it. One
 * NotificationsViewModel instance is handed to the pagination base through getViewModel,
 * sellerViewModel and getPaginationViewModel, so loading state and pages come from one source. The
 * binding is created in onCreateView and tied to the view lifecycle, so every override that
 * touches the alert, error view, loading state or recycler view needs the view to exist.
 * setupRecyclerView wires listeners, observers, adapter delegates and swipe handling in one pass.
 */
package com.miroro.glass.seller.notifications.ui.settings.view

import ui.binding2.BindingDelegate
import analytics.pageview.PageTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.miroro.glass.seller.common.pagination.ui.PaginatedFragment
import com.miroro.glass.seller.common.pagination.ui.view.PaginatedRecyclerView
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.notifications.R
import com.miroro.glass.seller.notifications.databinding.LanleLorInAppNotificationsFragmentBinding
import com.miroro.glass.seller.notifications.service.SellerLastNotification
import com.miroro.glass.seller.notifications.service.SellerNotification
import seller.ui.controls.ButtonOptions
import app.flags.PlatformInfo
import flags.isTiramuOrLater
import glass.platform.design.components.WcpAlert
import glass.platform.permissions.api.PermissionsFlowController
import kotlinx.coroutines.launch
import lifecycle.LifecycleProperty
import seller.notifications.ui.FragmentClickListener
import seller.notifications.ui.NudgeDismissClickListener
import monitoring.UserActivityMonitor
import notificationsconfig.SellerNotificationsConfigProvider
import seller.notifications.settings.NotificationsViewModel
import seller.search.results.DraneToViewModel as PaginationViewModel
import app.permission.PermissionType
import push.PushSettings
import app.module3.ApiRegistry
import ui.binding2.ContextNullFunction as ContextToNullMapper
import lanlelor.LastNotificationNoOp
import ui.binding2.ContextNullFunction as LastNotificationToNullMapper
import lanlelor.NotificationCardBinder
import lanlelor.NotificationHeaderBinder
import lanlelor.SwipeableItemBinder
import app.seller.notifications.SellerNotificationSettingsProvider
import app.seller.state2.SellerBaseViewModel
import app.seller.util.MpLearnLinkTracker
import app.seller.util.SwipeRevealCallback
import app.styledtext.StringsHelper
import tracking.HamburgerMenuTracker
import seller.search.results.DraneToViewModel

class SellerInAppNotificationsFragment : PaginatedFragment(TAG) {

    companion object {
        const val TAG = "SellerInAppNotificationsFragment"
    }

    /**
     * It is scoped to this fragment by viewModels(), so it survives view recreation while the
     * fragment lives.
     */
    private val viewModel: NotificationsViewModel by viewModels()

    override fun getViewModel(): DraneToViewModel = viewModel

    /**
     * The binding is bound to viewLifecycleOwner's lifecycle rather than the fragment's, matching
     * the inflate in onCreateView.
     */
    private var binding: LanleLorInAppNotificationsFragmentBinding by LifecycleProperty {
        viewLifecycleOwner.lifecycle
    }

    init {
        // Hamburger menu click tracking
        val onHamburgerMenuClick: (View?) -> Unit = { view ->
            val trackingParams = analyticsAttributes()
            if (view != null) {
                ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
                    view,
                    "hamburgerMenu",
                    HamburgerMenuTracker(trackingParams)
                )
            }
        }
    }

    override fun pageName(): String = "notifcationsList"

    override fun alert(): WcpAlert {
        return binding.paginatedRecyclerView.alert
    }

    override fun globalErrorView(): SellerGlobalErrorStateView {
        return binding.paginatedRecyclerView.globalErrorStateView
    }

    override fun sellerViewModel(): SellerBaseViewModel {
        return viewModel
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.paginatedRecyclerView.setLoading(isLoading)
    }

    /**
     * Every menu selection is first reported to UserActivityMonitor. Only the learn-more item is
     * then tracked, with an MpLearnLinkTracker built from the current analytics attributes, and
     * other ids do nothing further.
     */
    override fun onMenuItemSelected(menuItemId: Int, menuItemView: View) {
        UserActivityMonitor.instance.onUserInteraction()
        when (menuItemId) {
            R.id.notificationsLearnMore -> {
                val trackingParams = analyticsAttributes()
                if (menuItemView != null) {
                    ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
                        menuItemView,
                        "mpLearn",
                        MpLearnLinkTracker(trackingParams)
                    )
                }
            }
        }
    }

    override val paginatedRecyclerView: PaginatedRecyclerView get() {
        return binding.paginatedRecyclerView
    }

    /**
     * The threshold is read from the settings provider on each access, so it is not cached by this
     * fragment.
     */
    override val paginationThreshold: Int get() {
        return SellerNotificationSettingsProvider.getSettings().triggerPageLoadThreshold
    }

    fun getPaginationViewModel(): PaginationViewModel {
        return viewModel
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()

        applyOptions(
            ButtonOptions(StringsHelper.getString(R.string.seller_notifications_all), false, true, false, false, null, null)
        )

        // The call passes true unconditionally during setup.
        onConnectivityChanged(true)

        binding.notificationsNudge.setOnCloseListener(NudgeDismissClickListener(binding.notificationsNudge, this))
        binding.notificationsNudge.setActionListener(FragmentClickListener(this))
        // The observation uses viewLifecycleOwner, so alert visibility updates stop once the view
        // is destroyed.
        viewModel.onboardingActiveFlow.observe(viewLifecycleOwner) { isOnboarding ->
            binding.onboardingAlert.isVisible = isOnboarding
        }
        // The coroutine runs on the fragment's lifecycleScope. It shows the nudge only when the
        // onboarding flag is enabled and push is available, and it never hides the nudge.
        lifecycleScope.launch {
            val onboardFlagEnabled = SellerNotificationsConfigProvider.onboardingFlag.isEnabled()
            if (onboardFlagEnabled) {
                val activity = requireActivity()
                // When isTiramuOrLater is true, push availability is the POST_NOTIFICATIONS
                // permission grant; otherwise it comes from PushSettings for the activity.
                val isPushEnabled = if (ApiRegistry.getPlatformApi(PlatformInfo::class.java).isTiramuOrLater) {
                    ApiRegistry.getPlatformApi(PermissionsFlowController::class.java)
                        .isGranted(PermissionType.POST_NOTIFICATIONS)
                } else {
                    PushSettings(activity).isEnabled
                }
                if (isPushEnabled) {
                    binding.notificationsNudge.visibility = View.VISIBLE
                }
            }
        }

        // set swipe delegates
        val paginatedRecyclerView = binding.paginatedRecyclerView
        // This one callback is shared by the quick-link handler and the ItemTouchHelper below, so
        // a quick-link action can close any card left swiped open.
        val swipeCallback = SwipeRevealCallback(paginatedRecyclerView.recyclerView)
        val onQuickLinkClick: (String) -> Unit = { link ->
            viewModel.handleQuickLinkActions(requireContext(), link)
            swipeCallback.closeOpenItems()
        }
        // Details are requested with the notification id, its type and false, and only while
        // viewModel.isLoading() returns true at click time.
        val onItemClick: (Int, String) -> Unit = { notificationId, notificationType ->
            if (viewModel.isLoading()) {
                viewModel.fetchNotificationDetails(
                    notificationId,
                    notificationType,
                    false
                )
            }
        }
        // SellerNotification items render as swipeable cards with the click and quick-link
        // handlers. The header delegate below renders SellerLastNotification with a no-op in place
        // of a click handler.
        val swipeAdapterDelegate = BindingDelegate(
            SellerNotification::class.java,
            SwipeableItemBinder,
            NotificationCardBinder(onItemClick, onQuickLinkClick),
            ContextToNullMapper
        )
        val headerAdapterDelegate = BindingDelegate(SellerLastNotification::class.java, NotificationHeaderBinder, LastNotificationNoOp, LastNotificationToNullMapper)
        // Delegates are registered first, then pagination is reset, and then the shimmer
        // placeholder layout is set for loading rows.
        paginatedRecyclerView.setViewDelegates(swipeAdapterDelegate, headerAdapterDelegate)
        paginatedRecyclerView.resetPagination()
        paginatedRecyclerView.setShimmerLayoutId(R.layout.seller_notifications_item_notification_shimmer)

        // handle swipe gestures
        if (viewModel.isLoading()) {
            // The condition is evaluated once during setup, so swipe gestures are attached only if
            // the view model reports loading at that moment.
            ItemTouchHelper(swipeCallback).attachToRecyclerView(paginatedRecyclerView.recyclerView)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container.
        binding = LanleLorInAppNotificationsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }
}
