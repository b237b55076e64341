/*
 * Shows the seller's order list as a paginated, searchable list of order cards, built on a
 * search-enabled base fragment. The view binding is inflated in onCreateView and held in a
 * property tied to the view lifecycle, so the binding-backed overrides and setupRecyclerView need
 * a created view. setupRecyclerView registers one card delegate. When the details-page flag is on,
 * that card's click handler pushes a new screen into the view model's itemSelectedEvents and logs
 * a tracking event. Menu selections mostly record tracking events, and search results from the
 * view model go to a SearchResultHandler observed for the view's lifetime.
 */
package com.miroro.glass.seller.orders.ui.orderlist.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.module3.ApiRegistry
import ui.binding2.BindingDelegate
import seller.account.binding.EmptyContextMapper as DefaultBindingCallback
import com.miroro.glass.seller.common.pagination.ui.view.PaginatedRecyclerView
import com.miroro.glass.seller.common.search.SearchEnabledBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.common.shared.ui.listItem.model.CommonItemOfListInfo
import com.miroro.glass.seller.orders.R
import com.miroro.glass.seller.orders.databinding.SellerOrderListFragmentBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as ViewDelegate
import glass.platform.design.components.WcpAlert
import app.seller.util.MpLearnLinkTracker
import lifecycle.LifecycleProperty
import seller.inventory.actions.EditAction
import seller.inventory.actions.SellerHomeAction
import seller.list.click.OrderCardBinder
import seller.list.click.OrderCardBindingFactory
import Eg.SellerOrderFlagsLocator
import orders.search.SearchResultHandler
import accessibility.OrderDetailsPageTracking
import accessibility.OrderListFilterClickEvent
import accessibility.OrderListItemTracking
import accessibility.SearchTracking
import orderviewmodel.SellerOrderListViewModel
import analytics.pageview.PageTracker
import seller.search.results.DraneToViewModel
import app.seller.state2.SellerBaseViewModel
import app.seller.orders2.SellerOrdersNavigator
import app.seller.orders2.SellerOrdersService
import app.styledtext.StringsHelper
import app.context.ThemedIcons
import seller.ui.controls.ButtonOptions
import app.result2.UiResult

class SellerOrderListFragment : SearchEnabledBaseFragment("SellerOrderListFragment"){
    private val viewModel: SellerOrderListViewModel by viewModels()
    /**
     * Assigned in onCreateView and scoped to viewLifecycleOwner rather than to the fragment, so
     * every override that reads it assumes the view currently exists.
     */
    var binding: SellerOrderListFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }



    /**
     * When the details-page flag is off, a click does nothing at all. When it is on, a null
     * header1Value skips navigation, but the tracking event is still sent.
     */
    private val itemClickListener: (item: CommonItemOfListInfo, itemView: View, commonMetaDataList: HashMap<String, String>) -> Unit =
        { item, itemView, commonMetaDataList ->
            if (SellerOrderFlagsLocator.getSellerOrderFlags().isSellerOrdersDetailsPageEnabled()){
                item.header1Value?.let {
                    viewModel.itemSelectedEvents.value =
                        UiResult.Loaded(ApiRegistry.requireApi(SellerOrdersService::class.java).newPoNumberScreen(it))
                }
                // Kotlin map addition lets the right-hand side win on shared keys, so an item's
                // metadata overrides a fragment extra with the same key.
                val extraInfo = extras + commonMetaDataList
                ApiRegistry.getPlatformApi(PageTracker::class.java)
                    .trackViewEvent(itemView, "", OrderListItemTracking(extraInfo))
            }
        }


    override val paginatedRecyclerView : PaginatedRecyclerView
        get() = binding.paginatedList
    override fun globalErrorView(): SellerGlobalErrorStateView = binding.paginatedList.globalErrorStateView
    override fun alert(): WcpAlert = binding.paginatedList.alert

    override fun onLoadingChanged(enable: Boolean) {
        binding.paginatedList.setLoading(enable)
    }

    /**
     * While search is open, the button is shown with a close-search accessibility label. Otherwise
     * it shows the filter icon instead.
     */
    override fun onSearchVisibilityChanged(isVisible: Boolean) {
        if(isVisible){
            applyOptions(ButtonOptions(hideButtonOnly = true, isShowingButtonType = true, accessibilityLabel = StringsHelper.getString(R.string.sellerOrder_close_search)))
        }else{
            applyOptions(ButtonOptions(customIcon = StringsHelper.getString(R.string.sellerOrder_filter_17),  hideButtonOnly = true))
        }
    }

    /**
     * Exposes the same view model instance that getViewModel returns, typed only as
     * DraneToViewModel.
     */
    val searchViewModel: DraneToViewModel
        get() = viewModel

    override fun getViewModel(): DraneToViewModel = viewModel

    override fun pageName(): String = "orderList"

    /**
     * Read from the flags on every access rather than cached, so the base class always gets the
     * current flag value.
     */
    override val paginationThreshold: Int
        get() = SellerOrderFlagsLocator.getSellerOrderFlags().getSellerOrderTriggerPageLoadOnItemRemaining()

    /**
     * The base setup runs first. Then the button is put in its search-closed state before the list
     * delegates are registered and pagination is reset.
     */
    override fun setupRecyclerView() {
        super.setupRecyclerView()
        onSearchVisibilityChanged(false)
        binding.paginatedList.apply {
                this.setViewDelegates(
                    BindingDelegate(CommonItemOfListInfo::class.java, OrderCardBindingFactory(), OrderCardBinder(itemClickListener), DefaultBindingCallback))
                this.resetPagination()
                // The flag is read, but the same shimmer layout is used either way.
                SellerOrderFlagsLocator.getSellerOrderFlags().isNewLoadingStandardEnabled()
                setShimmerLayoutId(R.layout.item_loading_size_as_per_new_standard)
        }

        // Page tracking uses the list's progress view, so page events are bound to this fragment's
        // own loading indicator.
        val pageTracking = OrderDetailsPageTracking(binding.paginatedList.progressView, pageParams())
        ApiRegistry.getPlatformApi(PageTracker::class.java)
            .bindFragmentEvents(this, pageTracking)
        // Because extras is added last, any extras entry named moduleName or moduleType replaces
        // the quick-filter defaults.
        binding.paginatedList.setBasicAnalyticsData(hashMapOf("moduleName" to "orderListQuickFilterClick",
            "moduleType" to "orderListQuickFilter") + extras)
    }

    /**
     * Each branch builds fresh pageParams at selection time. The edit action sends a search event,
     * and the seller-home action sends a filter-click event.
     */
    override fun onMenuItemSelected(menuItemId: Int, itemView: View) {
        when (menuItemId) {
            EditAction.INSTANCE.pageIndex -> {
                val analyticsData = pageParams()
                itemView?.let {
                    ApiRegistry.getPlatformApi(PageTracker::class.java)
                        .trackViewEvent(
                            itemView, "",
                            SearchTracking(analyticsData)
                        )
                }
            }

            SellerHomeAction.INSTANCE.pageIndex -> {
                val analyticsData = pageParams()
                itemView?.let {
                    ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
                        itemView, "",
                        OrderListFilterClickEvent(analyticsData)
                    )
                }
            }


            else -> {
                // Runs for every id not matched above, before the learn-link check. As a result,
                // unmatched ids load the icons but send no event.
                ThemedIcons.load()
                // Only the learn menu item is tracked here, and it is the only one that passes the
                // non-empty "mpLearn" identifier.
                if (menuItemId == R.id.menu_mp_learn) {
                    val analyticsData = pageParams()
                    itemView?.let {
                        ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
                            itemView, "mpLearn",
                            MpLearnLinkTracker(analyticsData)
                        )
                    }
                }
            }
        }
    }




    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SellerOrderListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        // The navigation flag is cleared before showing loading, so one navigation produces a
        // single loading state rather than one on every later resume.
        if (SellerOrdersNavigator.NavigationFlags.enabled) {
            SellerOrdersNavigator.NavigationFlags.enabled = false
            showLoading(true, false)
        }
        super.onResume()
    }

    override fun sellerViewModel(): SellerBaseViewModel = viewModel
    override fun onViewCreated(view : View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the handler to the view, so it stops receiving
        // results once the view is destroyed.
        viewModel.searchResultEvents.observe(viewLifecycleOwner, SearchResultHandler(this))
    }
}
