/*
 * Shows the seller activity feed as a paginated list inside a search-enabled base fragment and
 * reports user actions to the page-tracking API fetched from ApiRegistry. onCreateView inflates
 * the binding, and setupRecyclerView then wires the list's row delegate, shimmer, sort tracking
 * and the view-model state observer, all between the "renderPage" performance phases. Menu
 * selections and search-visibility changes update the nav options or log click events. The list,
 * alert and error-view accessors read binding, so they only work once onCreateView has assigned
 * it.
 */
package com.miroro.glass.seller.item.ui.feedList

import analytics.pageview.PageTracker as AnalyticsApi
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.miroro.glass.seller.common.pagination.ui.view.PaginatedRecyclerView
import com.miroro.glass.seller.common.search.SearchEnabledBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.item.R
import com.miroro.glass.seller.item.databinding.SellerItemFeedsListFragmentBinding
import com.miroro.glass.seller.item.model.SellerFeedItem
import app.seller.item2.SellerItemConfigProvider
import ui.binding2.BindingDelegate
import app.seller.analytics.ActivityFeedSortEvent
import app.seller.analytics.SearchNavigationEvent
import app.seller.analytics.TopNavFilterEvent
import app.seller.analytics.UpdateNudgeEvent
import seller.feed.item.FeedItemBindingFactory
import ui.binding2.ContextNullFunction as NullContextMapper
import seller.feed.item.SellerFeedItemBinder
import seller.feedlist.SellerFeedListViewModel
import app.analytics3.FilterAnalyticsEvent
import glass.platform.design.components.WcpAlert
import app.context.ThemedIcons
import seller.ui.controls.ButtonOptions as NavActionOptions
import app.module3.ApiRegistry
import seller.search.results.DraneToViewModel
import app.seller.state2.SellerBaseViewModel
import app.styledtext.StringsHelper
import seller.inventory.actions.EditAction
import seller.inventory.actions.SellerHomeAction
import app.seller.util.ActivityFeedFilterTracker
import app.seller.util.FeatureStrings
import app.seller.util.MpLearnLinkTracker
import lifecycle.LifecycleProperty

class SellerFeedListFragment : SearchEnabledBaseFragment("SellerFeedListFragment") {

    /**
     * One fragment-scoped instance, returned to the base class both as DraneToViewModel and as
     * SellerBaseViewModel.
     */
    private val viewModel: SellerFeedListViewModel by viewModels()

    // Bound to the view lifecycle; assigned in onCreateView
    private var binding: SellerItemFeedsListFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = SellerItemFeedsListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each branch rebuilds analyticsAttributes() at click time, so the event carries the current
     * state. Ids matching no branch are ignored because the when has no else.
     */
    override fun onMenuItemSelected(itemId: Int, menuItemView: View) {
        when (itemId) {
            EditAction.INSTANCE.pageIndex -> {
                val importantProperties = analyticsAttributes()
                if (menuItemView != null) {
                    // The clicked menu view is passed as the event's view, paired with an event
                    // name and an event object wrapping the attributes.
                    ApiRegistry.get(AnalyticsApi::class.java).trackViewEvent(
                        menuItemView,
                        "searchClick",
                        SearchNavigationEvent(importantProperties)
                    )
                }
            }
            SellerHomeAction.INSTANCE.pageIndex -> {
                // Set before analyticsAttributes() is built so anything reading the filter page name
                // during that call sees this fragment's page name.
                FeatureStrings.labelPrimary = pageName()
                val importantProperties = analyticsAttributes()
                // Overwrites the page name set two lines up with the "sellerPageName" entry from
                // analyticsAttributes(), which may be null if that key is absent. The first
                // assignment only lasts while analyticsAttributes() runs.
                FeatureStrings.labelPrimary = importantProperties["sellerPageName"]
                if (menuItemView != null) {
                    ApiRegistry.get(AnalyticsApi::class.java).trackViewEvent(
                        menuItemView,
                        "filterClick",
                        TopNavFilterEvent(importantProperties)
                    )
                }
            }
            ThemedIcons.mpLearnId -> {
                val importantProperties = analyticsAttributes()
                if (menuItemView != null) {
                    ApiRegistry.get(AnalyticsApi::class.java).trackViewEvent(
                        menuItemView,
                        "mpLearn",
                        MpLearnLinkTracker(importantProperties)
                    )
                }
            }
        }
    }

    /**
     * Active search swaps the right action to the cancel-search description, and inactive restores
     * the search description; the left action shows in both cases.
     */
    override fun onSearchVisibilityChanged(isActive: Boolean) {
        if (isActive) {
            applyOptions(
                NavActionOptions(
                    showLeftAction = true,
                    isSearchActive = true,
                    rightIconId = StringsHelper.getString(R.string.seller_cancel_search_action_description)
                )
            )
        } else {
            applyOptions(
                NavActionOptions(
                    showLeftAction = true,
                    rightIconId = StringsHelper.getString(R.string.seller_search_item_description)
                )
            )
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Only forwards the loading flag; the paginated list decides how to show it.
        binding.paginatedList.setLoading(isLoading)
    }

    override fun setupRecyclerView() {
        // The base setup runs first, so everything below works on a list it has already prepared.
        super.setupRecyclerView()
        performanceTracker.startPhases("renderPage")
        // Sets the initial nav options to the non-search state before any search event arrives.
        onSearchVisibilityChanged(false)
        binding.paginatedList.apply {
            // Registers a single delegate, so SellerFeedItem rows are bound by
            // SellerFeedItemBinder and their clicks go to the view model's clickHandler.
            setViewDelegates(
                BindingDelegate(
                    SellerFeedItem::class.java,
                    FeedItemBindingFactory,
                    SellerFeedItemBinder(this@SellerFeedListFragment.viewModel.clickHandler),
                    NullContextMapper
                )
            )

            resetPagination()
            setShimmerLayoutId(R.layout.seller_item_feeds_list_shimmer)

            // The lambda runs on each sort interaction with the sort view as it, so the attributes
            // reflect that moment, not setup time.
            sortBySelectorAnalytics = {
                val importantProperties = analyticsAttributes()
                ApiRegistry.get(AnalyticsApi::class.java).trackViewEvent(it, "sort", ActivityFeedSortEvent(importantProperties))
            }
        }
        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed and the binding read below isn't reached after that.
        viewModel.viewState.observe(viewLifecycleOwner) {
            // A payload event opens search with that payload and a close click logs "crossClick"
            // against the root view; every other state is ignored here.
            when (it) {
                is FilterAnalyticsEvent.FilterEventWithPayload -> {
                    navigateToSearch(it.payload)
                }
                is FilterAnalyticsEvent.FilterCloseClickAnalytics -> ApiRegistry.get(AnalyticsApi::class.java).trackViewEvent(
                    binding.root,
                    "crossClick",
                    ActivityFeedFilterTracker()
                )
                else -> {
                }
            }
        }

        val progressView = binding.paginatedList.progressView
        val importantProperties = analyticsAttributes()
        // Binds the update-nudge event to the list's progress view for this fragment, using the
        // attributes built at setup time.
        ApiRegistry.get(AnalyticsApi::class.java).bindFragmentEvents(this, UpdateNudgeEvent(progressView, importantProperties))

        // The phase covers only the synchronous setup above, not the later arrival of data.
        performanceTracker.endPhases("renderPage")
    }

    /**
     * The SellerHomeAction branch also reads this name and stores it in
     * FeatureStrings.labelPrimary.
     */
    override fun pageName(): String = "activityFeed"

    override fun getViewModel(): DraneToViewModel =
        viewModel

    override fun sellerViewModel(): SellerBaseViewModel =
        viewModel

    override val paginationThreshold: Int
        get() = SellerItemConfigProvider.provide().getTriggerPageLoadOnItemsRemaining()

    override val paginatedRecyclerView: PaginatedRecyclerView
        get() = binding.paginatedList

    override fun alert(): WcpAlert =
        binding.paginatedList.alert

    override fun globalErrorView(): SellerGlobalErrorStateView =
        binding.paginatedList.globalErrorStateView
}
