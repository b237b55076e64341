/*
 * Shows the seller's notification settings as a list of cards and opens a settings flow when a
 * card is clicked. It gets its data from an activity-scoped view model's renderState. onCreateView
 * inflates the binding. onViewCreated builds one adapter from a top-item delegate and two card
 * delegates that share a single click handler, then maps each render state to a list update, the
 * loading shimmer or a reload. The click handler records analytics according to the event's
 * formatted type, then hands the event to a launcher registered with NotificationSettingsContract.
 * binding and delegates belong to the view lifecycle, so they are valid only while the fragment
 * has a view.
 */
package com.miroro.glass.seller.notifications.ui.settings.view

import activityresult.EventResultCallback
import ui.binding2.BindingDelegate
import ui.binding2.ContextNullFunction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import app.cards.listeners.SingleTextCardBinder
import app.cards.listeners.SingleTextCardViewHolderFactory
import app.cards.listeners.PrimaryCardDelegates.createDelegate as primaryCardDelegate
import app.cards.listeners.SecondaryCardDelegates.createDelegate as secondaryCardDelegate
import monitoring.UserActivityMonitor
import app.ui.lists.ConcatenatedList as SellerPagerDelegationAdapter
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.notifications.R
import com.miroro.glass.seller.notifications.databinding.LanleLorSettingListFragmentBinding
import com.miroro.glass.seller.notifications.ui.settings.model.LanleLorEvent
import app.data.NotificationSettingsContract
import seller.ui.controls.ButtonOptions
import app.ui.lists.ListCombinerKt.combine
import androidx.activity.result.ActivityResultLauncher as EventChannel
import glass.platform.design.components.WcpAlert
import app.seller.util.MpLearnLinkTracker
import app.nav.items.TopItem
import app.nav.items.ValueSupplier
import lifecycle.LifecycleProperty
import analytics.pageview.AnalyticsPageData
import analytics.pageview.PageTracker
import analytics.pageview.registerWithExtras
import app.module3.ApiRegistry
import event.state.ScanState
import seller.notifications.ui.SettingsUpdateResultCallback
import app.seller.state2.SellerBaseViewModel
import app.styledtext.StringsHelper
import app.notifications4.CatalogPreferenceTracker
import app.notifications4.CustomerMessageTracker
import app.notifications4.NewOrdersTracker
import app.notifications4.NotificationsPageLauncher
import app.notifications4.OrdersPreferenceTracker
import app.notifications4.ShipDateAtRiskTracker
import viewmodel.EmailOtpViewModel

class SellerNotificationSettingsFragment : SellerCommonAuthBaseFragment("SellerNotificationSettingsFragment") {

    /**
     * Scoped to the activity, so any fragment in the same activity that asks for EmailOtpViewModel
     * gets this same instance and its state.
     */
    internal val viewModel: EmailOtpViewModel by activityViewModels()
    /**
     * Built as a field initializer, so it exists when the fragment object is constructed, before
     * any lifecycle callback runs; results go to an EventResultCallback bound to this fragment.
     */
    private val eventChannel: EventChannel<LanleLorEvent> =
        registerWithExtras(
            NotificationSettingsContract(),
            EventResultCallback(this)
        )
    /**
     * The third argument is ignored. The handler reads binding.root, so it must only run while the
     * view exists.
     */
    private val eventClickHandler: (View, ValueSupplier, Map<*, *>) -> Unit = { view, supplier, _ ->
        val event = supplier.value as? LanleLorEvent
        event?.let {
            // Labels are matched with exact, case-sensitive string equality. For example, "New
            // orders" would not match the "New Orders" branch and would get no tracking.
            when (event.eventTypeFormatted) {
                "Local Marketplace orders" -> ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(binding.root,
                    "localMarketplaceClick", OrdersPreferenceTracker(analyticsAttributes()))
                "Ship date at risk" -> ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(binding.root,
                    "shipDateAtRiskClick", ShipDateAtRiskTracker(analyticsAttributes()))
                "New and unread" -> ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(binding.root,
                    "newAndUnreadClick", CustomerMessageTracker(analyticsAttributes()))
                "New Orders" -> ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(binding.root,
                    "newOrdersClick", NewOrdersTracker(analyticsAttributes()))
                "Low inventory" -> ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(binding.root,
                    "lowInventoryClick", CatalogPreferenceTracker(analyticsAttributes()))
            }
            // This send runs for every click whose value is a LanleLorEvent, tracked or
            // not. A click whose value is anything else is dropped with no tracking and no send.
            eventChannel.launch(it)
        }
    }
    /**
     * The supplier reads viewLifecycleOwner, which Android throws on if it is read while the
     * fragment has no view.
     */
    private var delegates by LifecycleProperty<SellerPagerDelegationAdapter> { viewLifecycleOwner.lifecycle }
    private var binding by LifecycleProperty<LanleLorSettingListFragmentBinding> { viewLifecycleOwner.lifecycle }
    override fun globalErrorView(): SellerGlobalErrorStateView =
        binding.errorStateView

    /**
     * Loading changes from the base class go straight to the layout and shimmer toggle below.
     */
    override fun onLoadingChanged(isVisible: Boolean) {
        setLoadingState(isVisible)
    }

    /**
     * Both flags are ignored; every call simply asks the view model to reload settings.
     */
    override fun showLoading(resetScroll: Boolean, hasNewSavedList: Boolean) {
        viewModel.loadSettings()
    }

    override fun sellerViewModel(): SellerBaseViewModel =
        viewModel

    override fun onMenuItemSelected(itemId: Int, itemView: View) {
        UserActivityMonitor.instance.onUserInteraction()
        when (itemId) {
            R.id.menu_action_help -> {
                val trackingExtras = analyticsAttributes()
                if (itemView != null) {
                    ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
                        itemView,
                        "mpLearn",
                        MpLearnLinkTracker(trackingExtras)
                    )
                }
            }
        }
    }

    override fun alert(): WcpAlert? =
        null
    /**
     * Also names the page-view event sent once the list has rendered.
     */
    override fun pageName(): String =
        "notification"

    /**
     * When loading is true, binding.layout is shown and the shimmer runs; when false, the layout
     * is GONE and the shimmer stops.
     */
    fun setLoadingState(isLoading: Boolean){
        binding.layout.visibility = if(isLoading) View.VISIBLE else View.GONE
        if (isLoading) {
            binding.shimmerLayout.startShimmer()
        } else {
            binding.shimmerLayout.stopShimmer()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = LanleLorSettingListFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Called on every resume. FragmentManager replaces an earlier listener registered under
        // the same key, so only one listener for this key is active at a time.
        setFragmentResultListener("SaveSubscriptionSuccessful", SettingsUpdateResultCallback(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyOptions(ButtonOptions(StringsHelper.getString(R.string.info_sellers_ninety_nine), false, true, true))
        // Items are routed by type: TopItem rows use the single-text card, and the primary and
        // secondary cards both send clicks to eventClickHandler.
        delegates = combine(
            BindingDelegate(
                        TopItem::class.java,
                        SingleTextCardViewHolderFactory,
                        SingleTextCardBinder,
                        ContextNullFunction),
            primaryCardDelegate(eventClickHandler, emptyMap()),
            secondaryCardDelegate(eventClickHandler, emptyMap())
        )
        binding.recyclerView.adapter = delegates
        // This phase ends only when an InitialState arrives, so Idle, Done, Active or error states
        // leave it open.
        val phaseName = "networkCall"
        performanceTracker.startPhases(phaseName)
        viewModel.renderState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is ScanState.InitialState -> {
                    // The order matters: the network phase closes first, then list submission is
                    // timed on its own under renderPage, and the page view is sent only after the
                    // list is submitted.
                    performanceTracker.endPhases(phaseName)
                    performanceTracker.startPhases("renderPage")
                    val list = state.categorizedEventList
                    delegates.submitList(list)
                    setLoadingState(false)
                    performanceTracker.endPhases("renderPage")
                    trackPageView(AnalyticsPageData(name=pageName()))
                }
                is ScanState.Done -> { }
                is ScanState.Idle -> {
                    setLoadingState(false)
                }
                is ScanState.Active -> {
                    // Each Active emission starts another load, and the view model's next state
                    // then arrives through this same observer.
                    viewModel.loadSettings()
                }
                else -> {
                    // Any state not listed above shows the shimmer.
                    setLoadingState(true)
                }
            }
        })
        // Runs after the observer is registered and binds page events to binding.layout, the same
        // view that setLoadingState shows and hides.
        ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(this, NotificationsPageLauncher(binding.layout, analyticsAttributes()))
    }
}
