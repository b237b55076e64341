/*
 * Shows a paginated, searchable list of products a seller can add, and turns a tap on one into a
 * navigation step. onCreateView inflates the binding first, and every override below reads the
 * list from it. The setupRecyclerView hook then fits analytics, card delegates and a shimmer
 * layout onto that list within a "renderPage" performance phase. A tap runs productSelectListener,
 * which may log a click and then navigates.
 */
package com.miroro.glass.seller.item.ui.addItem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.seller.analytics.AddItemsEvent
import app.seller.analytics.SelectItemEvent
import app.styledtext.StringsHelper
import app.module3.ApiRegistry
import app.ui.binding.PaginatedFooterBinding
import ui.binding2.ContextNullFunction as ContextlessCallback
import accessibility.button.ProductCardBinder
import accessibility.button.ProductCardInflater
import analytics.pageview.PageTracker
import com.miroro.glass.seller.common.pagination.ui.view.PaginatedRecyclerView
import com.miroro.glass.seller.common.search.SearchEnabledBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.item.R
import com.miroro.glass.seller.item.model.SellerAddItemProduct
import glass.platform.design.components.WcpAlert
import lifecycle.LifecycleProperty
import navigation2.SellerItemApi
import seller.search.results.DraneToViewModel
import app.seller.state2.SellerBaseViewModel as PaginationViewModel
import seller.ui.controls.ButtonOptions
import seller.additem.SellerAddItemViewModel
import ui.binding2.BindingDelegate

class SellerAddItemFragment : SearchEnabledBaseFragment("SearchEnabledBaseFragment") {

    private val viewModel by viewModels<SellerAddItemViewModel>()
    /**
     * Bound to the view lifecycle rather than the fragment, so it holds a value only once
     * onCreateView has assigned it.
     */
    private var binding: PaginatedFooterBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    override fun getViewModel(): DraneToViewModel = viewModel
    /**
     * The same view model instance is returned here and by getViewModel, so search and pagination
     * state live in one object.
     */
    override fun sellerViewModel(): PaginationViewModel = viewModel
    override val paginatedRecyclerView: PaginatedRecyclerView get() = binding.paginatedList
    override fun alert(): WcpAlert = binding.paginatedList.alert
    override fun globalErrorView(): SellerGlobalErrorStateView = binding.paginatedList.globalErrorStateView
    override fun pageName(): String = "isbmSearchResult"
    override fun onLoadingChanged(enabled: Boolean) {
        binding.paginatedList.setLoading(enabled)
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()

        val phases = arrayOf("renderPage")
        performanceTracker.apply {
            startPhases(*phases)
            // The override ignores its argument, so passing false still applies the search button
            // options.
            onSearchVisibilityChanged(false)
            // The lambda runs only when the list invokes it, and looks up the page tracker at that
            // moment.
            binding.paginatedList.searchResultPageViewAnalytics = {
                val pageTracker = ApiRegistry.getPlatformApi(PageTracker::class.java)
                val pageEvent = AddItemsEvent("isbmSearchResult")
                pageTracker.bindFragmentEvents(
                    this@SellerAddItemFragment,
                    pageEvent
                )
            }
            // Cards for SellerAddItemProduct items are bound with productSelectListener, which is
            // set at construction and so exists before this hook runs.
            binding.paginatedList.setViewDelegates(
                BindingDelegate(
                    SellerAddItemProduct::class.java,
                    ProductCardInflater,
                    ProductCardBinder(productSelectListener),
                    ContextlessCallback
                )
            )
            binding.paginatedList.setShimmerLayoutId(R.layout.seller_shimmer_layout_product)
            // Closes the phase opened above, so the timing covers only this setup.
            endPhases("renderPage")
        }
    }


    override fun onSearchVisibilityChanged(isSearchVisible: Boolean) {
        val searchButtonOptions = ButtonOptions(tempString = StringsHelper.getString(R.string.isbm_add_item_search_button))
        applyOptions(searchButtonOptions)
    }

    /**
     * With a null view the click is not tracked, but navigation to the batch entry still happens.
     */
    private val productSelectListener = { product: SellerAddItemProduct, view: View? ->
        val navigationEntry = ApiRegistry.requireApi(SellerItemApi::class.java).addItemBatch(product)
        if (view != null) {
            ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
                view, "selectItemClick", SelectItemEvent(product, 0)
            )
        }
        navigateToSearch(navigationEntry)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is not attached here because the fragment's container attaches it.
        binding = PaginatedFooterBinding.inflate(inflater, container, false)
        return binding.root
    }
}
