/*
 * Shows inventory items in a paginated recycler view that is searchable and has analytics. Row
 * clicks navigate to item details and log an event. Toolbar menu picks are also logged.
 * onCreateView sets binding. Every member that reads binding needs that view to exist first,
 * including the alert and error getters and setupRecyclerView. setupRecyclerView calls the base
 * setup first. It then sets the initial search-bar buttons, the row delegate, the pagination and
 * loading visuals, and the analytics data.
 */
package com.miroro.glass.seller.wfs.ui.inventoryList

import seller.inventory.actions.EditAction
import seller.inventory.actions.SellerHomeAction
import analytics.pageview.PageTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.module3.ApiRegistry
import com.miroro.glass.seller.common.pagination.ui.view.PaginatedRecyclerView
import com.miroro.glass.seller.common.search.SearchEnabledBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.wfs.R
import com.miroro.glass.seller.wfs.databinding.MideLorInventoryListFragmentBinding
import com.miroro.glass.seller.wfs.model.MideLorInventoryItem
import seller.ui.controls.ButtonOptions
import ui.binding2.BindingDelegate as BindingViewDelegate
import seller.wfs.WfsFeatureFlagsProvider
import glass.platform.design.components.WcpAlert
import app.context.ThemedIcons
import lifecycle.LifecycleProperty
import seller.wfs.navigation.WfsRepository
import ui.binding2.ContextNullFunction as WfsContextLambda
import app.seller.wfs2.WfsRowBinder
import app.seller.wfs2.WfsRowInflater
import seller.search.results.DraneToViewModel
import app.seller.state2.SellerBaseViewModel
import app.styledtext.StringsHelper
import tracking.FilterClickTracker
import tracking.InventoryItemClickTracker
import tracking.ItemPageLayoutTracker
import tracking.SearchClickTracker
import app.seller.util.MpLearnLinkTracker
import quatemex.viewmodel.QuateMexListViewModel

class MideLorInventoryListFragment : SearchEnabledBaseFragment("MideLorInventoryListFragment") {

    /**
     * sellerViewModel() and getViewModel() both return this same instance.
     */
    private val viewModel: QuateMexListViewModel by viewModels()

    /**
     * It is scoped through viewLifecycleOwner's lifecycle and assigned in onCreateView, so any
     * member that reads it expects the view to be created.
     */
    var binding: MideLorInventoryListFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }
        private set

    /**
     * This does nothing unless the inventory-details flag is on. When the flag is on, it navigates
     * first and then tracks the click. The row's map is merged over the page attributes, so on a
     * shared key the row's value wins, because Map plus keeps the right-hand entry.
     */
    private val itemClickHandler = { item: MideLorInventoryItem, view: View, analyticMap: HashMap<String, String> ->
        if (WfsFeatureFlagsProvider.getWfsFeatureFlags().isInventoryDetailsEnabled()) {
            navigateToSearch(ApiRegistry.requireApi(WfsRepository::class.java).updateInventory(item, null, null))
            (analyticsAttributes() + analyticMap).apply {
                ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(view, "", InventoryItemClickTracker(this))
            }
        }
    }

    /**
     * The alert and the global error view both belong to the recycler view, so both need binding
     * to be set.
     */
    override fun alert(): WcpAlert = binding.recyclerView.alert

    override fun globalErrorView(): SellerGlobalErrorStateView = binding.recyclerView.globalErrorStateView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.seller_wfs_inventory_list_fragment, container, false)
        binding = MideLorInventoryListFragmentBinding.bind(view)
        return binding.root
    }

    override fun pageName(): String = "quateMexList"

    override fun sellerViewModel(): SellerBaseViewModel = viewModel

    override fun onLoadingChanged(loading: Boolean) {
        binding.recyclerView.setLoading(loading)
    }

    override fun onMenuItemSelected(itemId: Int, view: View) {
        // The `when` takes the first matching branch, and any id not listed here is ignored. Each
        // branch sends its own tracker with the page attributes. Only the learn-more branch passes
        // a non-empty event name.
        when (itemId) {
            EditAction.INSTANCE.pageIndex -> view?.let {
                ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(it, "", SearchClickTracker(analyticsAttributes()))
            }

            SellerHomeAction.INSTANCE.pageIndex -> view?.let {
                ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(it, "", FilterClickTracker(analyticsAttributes()))
            }

            // The learn-more (info icon) action.
            ThemedIcons.mpLearnId -> view?.let {
                ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(it, "mpLearn", MpLearnLinkTracker(analyticsAttributes()))
            }
        }
    }

    override val paginatedRecyclerView: PaginatedRecyclerView get() =
        binding.recyclerView

    /**
     * This is a getter, so the flag value is read on every access rather than fixed when the
     * fragment is created.
     */
    override val paginationThreshold: Int get() = WfsFeatureFlagsProvider.getWfsFeatureFlags().getTriggerPageLoadOnItemsRemaining()

    override fun getViewModel(): DraneToViewModel = viewModel

    override fun setupRecyclerView() {
        // The base setup runs first, so the options, delegates and pagination set below apply on
        // top of it.
        super.setupRecyclerView()
        // The list starts in the search-bar state, with a title prompt and the filter shown.
        onSearchVisibilityChanged(false)
        onConnectivityChanged(WfsFeatureFlagsProvider.getWfsFeatureFlags().isConnectivityMonitored())
        binding.apply {
            // One delegate is registered. It renders MideLorInventoryItem rows and routes their
            // clicks to itemClickHandler.
            recyclerView.setViewDelegates(
                *arrayOf(
                    BindingViewDelegate(
                        MideLorInventoryItem::class.java,
                        WfsRowInflater,
                        WfsRowBinder(itemClickHandler),
                        WfsContextLambda,
                    )
                )
            )
            // Pagination state is cleared only after the delegates are in place.
            recyclerView.resetPagination()
            recyclerView.setShimmerLayoutId(R.layout.row_wfs_inventory_item_shimmer)
            // The layout tracker watches the recycler's progress view and uses the page attributes
            // as they are at setup time.
            ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(
                this@MideLorInventoryListFragment,
                ItemPageLayoutTracker(
                    recyclerView.progressView,
                    analyticsAttributes(),
                )
            )
            // Page analytics are added last, so any duplicate key in analyticsAttributes() overrides the
            // fixed module name and type.
            recyclerView.setBasicAnalyticsData(
                hashMapOf(
                    "moduleName" to "quateMexListItemTabClick",
                    "moduleType" to "quateMexListItemTab"
                ) + analyticsAttributes()
            )
        }
    }

    /**
     * When true, the buttons show filter and cancel with the results message. When false, they
     * show the search prompt as the title, with only the filter.
     */
    override fun onSearchVisibilityChanged(b: Boolean) {
        if (b) {
            buttonOptions = ButtonOptions(
                showFilter = true,
                showCancel = true,
                overrideMessage = StringsHelper.getString(R.string.seller_wfs_recenter_search_results_title)
            )
        } else {
            buttonOptions = ButtonOptions(
                title = StringsHelper.getString(R.string.seller_wfs_recenter_search_bar_click),
                showFilter = true,
            )
        }
    }
}
