/*
 * Shows the seller's returns as a paginated, searchable list, built on a search-enabled base
 * fragment whose hooks this class fills in with its own recycler view, view model and page name.
 * The view binding is made in onCreateView, and the recycler view inside it gives the base class
 * its alert, error view, loading indicator and pagination. Taps on list items go through an order
 * card binder to a handler that tracks the tap and opens a details screen when config allows. Menu
 * selections and the page view are sent as analytics events. A feature toggle can force one reload
 * on resume, and filter changes from the view model are handled by a separate action handler.
 */
package com.miroro.glass.seller.returns.ui.returnslist.view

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
import com.miroro.glass.seller.common.shared.ui.listItem.model.CommonItemOfListInfo
import com.miroro.glass.seller.returns.R
import seller.returns.SellerReturnsConfigProvider
import databinding.SellerReturnsListFragment2Binding
import seller.list.click.OrderCardBinder
import seller.list.click.OrderCardBindingFactory
import app.orders.util.TrackFilterClick
import app.orders.util.TrackSearchClick
import app.orders.util.TrackSearchResultClick
import app.orders.util.TrackYourReturnsView
import seller.ui.controls.ButtonOptions
import glass.platform.design.components.WcpAlert
import seller.returns.list.ReturnsListActionHandler
import lifecycle.LifecycleProperty
import app.seller.state2.SellerBaseViewModel as PaginationViewModel
import app.module3.ApiRegistry as PlatformApi
import ui.binding2.BindingDelegate
import ui.binding2.ContextNullFunction
import app.returns2.FeatureFlags
import app.returns2.ReturnsNavigator
import seller.search.results.DraneToViewModel
import app.styledtext.StringsHelper
import app.context.ThemedIcons
import app.seller.util.MpLearnLinkTracker
import app.pages.ReturnsListViewModel

class SellerReturnsListFragment : SearchEnabledBaseFragment("SellerReturnsListFragment") {

    /**
     * Scoped to this fragment by default but built with the host activity's default factory, so it
     * does not need a custom factory.
     */
    private val viewModel: ReturnsListViewModel by viewModels(
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Tied to the view lifecycle, not the fragment's; it is first assigned in onCreateView, so any
     * override here that reads binding depends on that having run.
     */
    internal var binding: SellerReturnsListFragment2Binding by LifecycleProperty {
        viewLifecycleOwner.lifecycle
    }

    override fun alert(): WcpAlert = binding.recyclerView.alert

    override fun globalErrorView(): SellerGlobalErrorStateView? = binding.recyclerView.globalErrorStateView

    override fun pageName(): String = "returnList"

    override fun getViewModel(): DraneToViewModel = viewModel

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.recyclerView.setLoading(isLoading)
    }

    /**
     * forceNewScreen is ignored; every request becomes a view model refresh, with isLoading passed
     * through as given.
     */
    override fun showLoading(isLoading: Boolean, forceNewScreen: Boolean) {
        viewModel.refresh(isLoading)
    }

    /**
     * Search and filter are matched against the pageIndex of the action singletons, not resource
     * ids; ThemedIcons.load() runs for any other icon, and only then is the learn-link id checked.
     */
    override fun onMenuItemSelected(icon: Int, view: View) {
        if (icon == EditAction.INSTANCE.pageIndex) {
            val map = this.analyticsAttributes()
            if (view != null) {
                PlatformApi.get(PageTracker::class.java).trackViewEvent(view, "searchClick", TrackSearchClick(map))
            }
        } else if (icon == SellerHomeAction.INSTANCE.pageIndex) {
            val map = this.analyticsAttributes()
            if (view != null) {
                PlatformApi.get(PageTracker::class.java).trackViewEvent(view, "filterClick", TrackFilterClick(map))
            }
        } else {
            ThemedIcons.load()
            if (icon == R.id.action_link) {
                val map = this.analyticsAttributes()
                if (view != null) {
                    PlatformApi.get(PageTracker::class.java).trackViewEvent(view, "mpLearn", MpLearnLinkTracker(map))
                }
            }
        }
    }


    override val paginatedRecyclerView: PaginatedRecyclerView get() = binding.recyclerView

    /**
     * Read from config on every access rather than cached, so a changed threshold applies at the
     * next check.
     */
    override val paginationThreshold: Int get() = SellerReturnsConfigProvider.getConfig().getSellerReturnsTriggerPageLoadOnItemRemaining()

    override fun sellerViewModel(): PaginationViewModel = viewModel


    /**
     * Passed to OrderCardBinder below; the clicked view and context arguments are ignored, and
     * null items or a disabled details page make the tap a no-op.
     */
    private val itemSelectHandler: (item: CommonItemOfListInfo?, view: View?, context: HashMap<*, *>?) -> Unit =
        { item, _, _ ->
            if (SellerReturnsConfigProvider.getConfig().isSellerReturnsDetailsPageEnabled() && item != null) {
                // Tracks on the fragment's own view, not on the clicked item view
                view?.let {
                    PlatformApi.get(PageTracker::class.java).trackViewEvent(it, "selectItemClick", TrackSearchResultClick(item))
                }
                // require rather than get, so navigation relies on a registered navigator, while
                // tracking above uses get.
                val intent = PlatformApi.require(ReturnsNavigator::class.java).itemDetailsScreen(item)
                navigateToSearch(intent)
            }
        }

    /**
     * The base setup runs first; then the search-hidden state is applied so the bottom button
     * shows the module title before any results load.
     */
    override fun setupRecyclerView() {
        super.setupRecyclerView()

        onSearchVisibilityChanged(false)
        binding.recyclerView.apply {
            setViewDelegates(
                BindingDelegate(
                    CommonItemOfListInfo::class.java,
                    OrderCardBindingFactory(),
                    OrderCardBinder(itemSelectHandler),
                    ContextNullFunction
                )
            )
            // Pagination is reset only after the item delegate is set, so pages loaded from here
            // bind through the order card binder.
            resetPagination()
            SellerReturnsConfigProvider.getConfig().isShimmerEnabled()
            setShimmerLayoutId(R.layout.seller_returns_list_fragment)
        }
        // The page view event is bound to this fragment and tied to the recycler's progress view
        // together with the current analytics attributes.
        PlatformApi.get(PageTracker::class.java).bindFragmentEvents(this, TrackYourReturnsView(binding.recyclerView.progressView, this.analyticsAttributes()))
    }

    /**
     * Visible search shows secondary text with no action; hidden search shows the module title
     * instead.
     */
    override fun onSearchVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            applyOptions(
                    ButtonOptions(
                            isBottomSafeArea = true,
                            isVisible = true,
                            secondaryText = StringsHelper.getString(R.string.seller_returns_list_fragment_secondary_text),
                            action = null
                    )
            )
        } else {
            applyOptions(
                    ButtonOptions(
                            text = StringsHelper.getString(R.string.seller_returns_module_title_resource_id),
                            isBottomSafeArea = true
                    )
            )
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SellerReturnsListFragment2Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The toggle is cleared before reloading, so only the first resume after it is set triggers a
     * refresh; this happens before super.onResume.
     */
    override fun onResume() {
        if (FeatureFlags.Toggles.enabled) {
            FeatureFlags.Toggles.enabled = false
            showLoading(true, false)
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After the base setup, the bottom options are replaced with only the safe-area setting.
        applyOptions(ButtonOptions(isBottomSafeArea = true))
        // Observed with viewLifecycleOwner, so filter updates stop reaching the handler once the
        // view is destroyed.
        viewModel.filterFlow.observe(viewLifecycleOwner, ReturnsListActionHandler(this))
    }
}
