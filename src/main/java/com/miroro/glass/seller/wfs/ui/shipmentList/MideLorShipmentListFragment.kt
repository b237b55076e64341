/*
 * Shows a paged list of shipment items and feeds the SearchEnabledBaseFragment hooks from one view
 * model and one view binding. onCreateView must assign the binding before any override that reads
 * it. setupRecyclerView wires the rows, observers and analytics in order: base setup, button
 * options, row delegates, pagination, view model observers, then tracking. Item clicks flow from
 * the view model's scope events into navigation and view-event tracking. Menu presses are either
 * tracked or passed to the user activity monitor.
 */
package com.miroro.glass.seller.wfs.ui.shipmentList

import com.miroro.android.seller.R
import seller.inventory.actions.EditAction
import seller.inventory.actions.SellerHomeAction
import analytics.pageview.PageTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.miroro.glass.seller.common.pagination.ui.view.PaginatedRecyclerView
import com.miroro.glass.seller.common.search.SearchEnabledBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.wfs.databinding.MideLorShipmentListFragmentBinding
import com.miroro.glass.seller.wfs.model.MideLorShipmentItem
import ui.binding2.BindingDelegate
import seller.onboarding.ScopeEvent
import seller.wfs.WfsFeatureFlagsProvider
import glass.platform.design.components.WcpAlert
import app.seller.util.MpLearnLinkTracker
import lifecycle.LifecycleProperty
import monitoring.UserActivityMonitor
import seller.wfs.navigation.WfsRepository
import seller.ui.controls.ButtonOptions
import app.module3.ApiRegistry
import seller.search.results.DraneToViewModel
import seller.shipments.ui.ContextNullLambda
import seller.shipments.ui.ShipmentItemViewBinder
import seller.shipments.ui.ShipmentItemViewInflater
import hi.MideLorShipmentListViewModel
import app.seller.state2.SellerBaseViewModel
import app.styledtext.StringsHelper
import tracking.HamburgerMenuTracker
import tracking.OrderDetailsLayoutTracker
import tracking.ShipmentItemClickTracker
import tracking.ShipmentSearchTracker

/**
 * Screen for displaying WFS shipments.
 */
class MideLorShipmentListFragment : SearchEnabledBaseFragment(
    tag = "MideLorShipmentListFragment"
) {

    /**
     * One fragment-scoped instance backs both sellerViewModel() and getViewModel(), so the base
     * class and this fragment share its state.
     */
    private val viewModel by viewModels<MideLorShipmentListViewModel>()

    /**
     * Tied to viewLifecycleOwner's lifecycle, so overrides that read it should only run between
     * onCreateView and the view's destruction.
     */
    private var binding: MideLorShipmentListFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }


    override fun pageName(): String = "renviLorList"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = MideLorShipmentListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onLoadingChanged(isLoading: Boolean) = binding.paginatedRecyclerView.setLoading(isLoading)

    /**
     * The error view and the alert both live inside the paginated recycler view, so the base class
     * shows them within the list layout.
     */
    override fun globalErrorView(): SellerGlobalErrorStateView = binding.paginatedRecyclerView.globalErrorStateView

    override fun alert(): WcpAlert = binding.paginatedRecyclerView.alert

    override fun sellerViewModel(): SellerBaseViewModel = viewModel

    override val paginatedRecyclerView: PaginatedRecyclerView get() = binding.paginatedRecyclerView

    override fun getViewModel(): DraneToViewModel = viewModel

    /**
     * A getter rather than a stored value, so the feature flag is read again on every access.
     */
    override val paginationThreshold: Int get() = WfsFeatureFlagsProvider.getWfsFeatureFlags().triggerPageLoadOnItemsRemaining

    override fun setupRecyclerView() {
        // Base setup runs before this fragment attaches its own delegates and observers.
        super.setupRecyclerView()

        // Starts in the search-hidden state, so the button shows the module label instead of the
        // search subtitle.
        onSearchVisibilityChanged(isVisible = false)
        // Connectivity comes from the feature flags once, at setup time.
        onConnectivityChanged(WfsFeatureFlagsProvider.getWfsFeatureFlags().isConnected)

        val clickHandler = viewModel.itemClickHandler
        // Every shipment row shares this one binder, so all row clicks reach the same view model
        // handler.
        val itemBinder = ShipmentItemViewBinder(clickHandler)
        // Rows of type MideLorShipmentItem are created by ShipmentItemViewInflater and filled by
        // itemBinder.
        binding.paginatedRecyclerView.setViewDelegates(
            BindingDelegate(
                MideLorShipmentItem::class.java,
                ::ShipmentItemViewInflater,
                itemBinder,
                ContextNullLambda
            )
        )
        // Clears any earlier paging state so loading starts again from the first page.
        binding.paginatedRecyclerView.resetPagination()
        // This layout is the placeholder shown while items load.
        binding.paginatedRecyclerView.setShimmerLayoutId(R.layout.mide_lor_shipment_list_fragment_2)

        // Observed with viewLifecycleOwner so the observer stops when the view is destroyed and
        // the lifecycle-bound binding is not touched afterwards. Scope events other than
        // OpenItemDetails are ignored.
        viewModel.scopeFlow.observe(viewLifecycleOwner) { scopeEvent ->
            when (scopeEvent) {
                is ScopeEvent.OpenItemDetails -> {
                    // The clicked item's data is turned into shipment details by the registered
                    // WfsRepository, and those details are passed to navigateToSearch.
                    val shipmentDetails = ApiRegistry.find(WfsRepository::class.java).createShipment(scopeEvent.itemData)
                    navigateToSearch(shipmentDetails)
                    // Map addition lets keys from mapOfAnalyticsData override same-named keys in
                    // analyticsAttributes(); for example both holding "moduleName" keeps the click's
                    // value.
                    val trackingData = analyticsAttributes() + scopeEvent.mapOfAnalyticsData
                    ApiRegistry.get(PageTracker::class.java).trackViewEvent(scopeEvent.view, "renviLorItemClick", ShipmentItemClickTracker(trackingData))
                }

                else -> {}
            }
        }
        viewModel.topFilters.observe(viewLifecycleOwner) {
            // Each emission replaces both the filter options and the current selection in the top
            // filter view.
            binding.paginatedRecyclerView.binding.topFilterView.setFilterInfo(it.filterInfo, it.selection)
        }

        val progressView = binding.paginatedRecyclerView.progressView
        val trackingData = analyticsAttributes()
        // Page-level events for this fragment are tracked with the list's progress view and the
        // page analytics attributes.
        ApiRegistry.get(PageTracker::class.java).bindFragmentEvents(this, OrderDetailsLayoutTracker(progressView, trackingData))
        // analyticsAttributes() is added last, so any page key named moduleName or moduleType would
        // override the two quick-filter values set here.
        val domInlFilterAnalyticsMap = hashMapOf("moduleName" to "domesticInternationalQuickFilterClick", "moduleType" to "domesticInternationalQuickFilter") + analyticsAttributes()
        binding.paginatedRecyclerView.setBasicAnalyticsData(domInlFilterAnalyticsMap)
    }

    /**
     * Visible search gets the search-enabled, subtitled options; otherwise the options carry only
     * the module label override, with search visibility left unset.
     */
    override fun onSearchVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            applyOptions(
                ButtonOptions(
                    isOutlined = true, isSearchVisible = true, subTitle = StringsHelper.getString(R.string.mide_lor_shipment_list_fragment_sub_title)
                )
            )
        } else {
            applyOptions(
                ButtonOptions(
                    labelOverride = StringsHelper.getString(R.string.wfs_module_title_res_2), isOutlined = true
                )
            )
        }
    }

    // Click handler that tracks presses on the hamburger menu.
    private val hamburgerMenuPress: (View?) -> Unit = { view ->
        val trackingData = analyticsAttributes()
        if (view != null) {
            ApiRegistry.get(PageTracker::class.java).trackViewEvent(view, "hamburgerMenuClick", HamburgerMenuTracker(trackingData))
        }
    }

    /**
     * Search clicks are only tracked here. goHome is deliberately a no-op. Every other id is first
     * passed to UserActivityMonitor.onUserInteraction.
     */
    override fun onMenuItemSelected(itemId: Int, view: View) {
        // Branches are tested in order, so an id that equals EditAction's page index never reaches
        // the monitor in the else branch.
        when (itemId) {
            EditAction.INSTANCE.pageIndex -> {
                val trackingData = analyticsAttributes()
                if (view != null) {
                    ApiRegistry.get(PageTracker::class.java).trackViewEvent(view, "searchClick", ShipmentSearchTracker(trackingData))
                }
            }

            SellerHomeAction.INSTANCE.pageIndex -> {}

            else -> {
                // Reached by any id that matches neither action's page index.
                UserActivityMonitor.instance.onUserInteraction()
                // Only this one menu id gets the learn-link tracking. It still goes through
                // the interaction monitor first, like any other unmatched item.
                if (itemId == 2131364447) {
                    val trackingData = analyticsAttributes()
                    if (view != null) {
                        ApiRegistry.get(PageTracker::class.java).trackViewEvent(view, "mpLearn", MpLearnLinkTracker(trackingData))
                    }
                }
            }
        }
    }
}
