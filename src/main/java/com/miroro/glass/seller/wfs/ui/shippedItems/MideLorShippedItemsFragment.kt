/*
 * Shows the shipped line items of one shipment as rows in a recycler list inside a scroll view,
 * with a shimmer placeholder while loading. onViewCreated reads the shipment id and an ICC flag
 * from the arguments, attaches a combined adapter of four row delegates, and asks the view model
 * to load details. Each Success emitted by shippedItems is flattened into one row list and
 * submitted, while the loading LiveData toggles the shimmer, content layout and scroll view.
 * Performance phases bracket the network call and the render, and a page view is tracked after
 * every successful render.
 */
package com.miroro.glass.seller.wfs.ui.shippedItems

import candidate.Candidate
import analytics.pageview.AnalyticsPageData
import analytics.pageview.PageTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.module3.ApiRegistry
import app.seller.state2.SellerBaseViewModel
import app.shipment.ShipmentShippedItemsViewModel
import app.styledtext.StringsHelper
import app.ui.click2.SellerCommonDetailsDividerItem as DividerItem
import app.ui.click2.SellerCommonDetailsHeadingItem as HeadingItem
import app.ui.click2.SellerCommonDetailsImageItem as ImageItem
import app.ui.click2.SellerCommonDetailsKeyValueItem
import app.ui.click2.TextWithImageItemBinder
import app.ui.click2.TextWithImageItemViewCreator
import app.ui.click2.dividerDelegate
import app.ui.click2.headingDelegate
import app.ui.click2.keyValueDelegate
import app.ui.lists.ConcatenatedList as SellerPagerDelegationAdapter
import app.ui.lists.ListCombinerKt.combine
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.wfs.R
import com.miroro.glass.seller.wfs.databinding.MideLorShipmentShippedItemsFragmentBinding
import delegation.itemDelegate
import glass.platform.design.components.WcpAlert
import lifecycle.LifecycleProperty
import midelor.UiState
import seller.ui.controls.ButtonOptions
import tracking.ItemDetailsShimmerTracker

class MideLorShippedItemsFragment : SellerCommonAuthBaseFragment("MideLorShippedItemsFragment") {
    /**
     * Scoped to the view lifecycle, not the fragment's; onCreateView assigns it before
     * onViewCreated and the observers read it.
     */
    private var binding: MideLorShipmentShippedItemsFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }
    private val viewModel by viewModels<ShipmentShippedItemsViewModel>()
    /**
     * Also view-scoped, so a fresh combined adapter is built on every onViewCreated.
     */
    private var shippedItemDelegates: SellerPagerDelegationAdapter by LifecycleProperty { viewLifecycleOwner.lifecycle }
    override fun pageName(): String = "wfsShippedItemDetail"
    override fun globalErrorView(): SellerGlobalErrorStateView = binding.errorView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MideLorShipmentShippedItemsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun alert(): WcpAlert? {
        return null
    }

    /**
     * Left empty because loading visibility is driven by the viewModel.loading observer instead.
     */
    override fun showLoading(isLoading: Boolean, isRefreshing: Boolean) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyOptions(ButtonOptions(trackBackButtonClick = true, trackCloseButtonClick = true))
        // May be null when the argument is missing; it is passed on unchanged.
        val shipmentId = arguments?.getString("shipmentId")
        // A missing or false argument gives false; the flag later picks which quantity label is
        // shown.
        viewModel.loaded = arguments?.getBoolean("isIccShipment") == true
        shippedItemDelegates = combine(
            headingDelegate(),
            keyValueDelegate(),
            dividerDelegate(),
            itemDelegate(TextWithImageItemViewCreator, TextWithImageItemBinder(null)),
        )
        binding.recyclerView.adapter = shippedItemDelegates
        // Started before the load so the phase spans from the request to the first Success.
        performanceTracker.startPhases("networkCall")
        viewModel.loadShipmentDetails(shipmentId)
        // States other than Success are ignored here, and each Success rebuilds and resubmits the
        // whole list.
        viewModel.shippedItems.observe(viewLifecycleOwner) { it ->
            if (it is UiState.Success) {
                performanceTracker.endPhases("networkCall")
                performanceTracker.startPhases("renderPage")
                val list = mutableListOf<Candidate>().apply {
                    add(HeadingItem(StringsHelper.getString(R.string.midelor_shipped_items)))
                    // Each item adds one image row, three key-value rows and possibly a divider;
                    // with 3 items the list holds 1 heading + 3×4 rows + 2 dividers = 15 rows.
                    it.state.lineItems.forEachIndexed { index, shipmentItemDetails2Wfs ->
                        add(ImageItem(imageUrl = shipmentItemDetails2Wfs.imageUrl, itemImageTitle = shipmentItemDetails2Wfs.itemDesc))
                        // The map keeps insertion order, so rows read SKU, item id, then quantity;
                        // if two labels resolved to the same string, the later value would replace
                        // the earlier row.
                        mutableMapOf(
                            StringsHelper.getString(R.string.midelor_sku) to shipmentItemDetails2Wfs.sku,
                            StringsHelper.getString(R.string.midelor_item_id) to shipmentItemDetails2Wfs.itemId,
                            (if (viewModel.loaded) StringsHelper.getString(R.string.midelor_icc_quantity) else StringsHelper.getString(R.string.midelor_quantity)) to shipmentItemDetails2Wfs.quantity,
                        ).forEach { (key, value) ->
                            add(SellerCommonDetailsKeyValueItem(key, value))
                        }
                        // Dividers go only between items: none after the last, and none when there
                        // is a single item.
                        if (it.state.lineItems.size > 1 && index != it.state.lineItems.lastIndex) {
                            add(DividerItem(0))
                        }
                    }
                }
                with(binding) {
                    shippedItemDelegates.submitList(list)
                    // The scroll view is revealed on success independently of the loading
                    // observer.
                    scrollView.isVisible = true
                }
                performanceTracker.endPhases("renderPage")
                trackPageView(AnalyticsPageData("wfsShippedItemDetail"))
            }
        }
        // True shows the content layout, runs the shimmer and hides the scroll view; false stops
        // the shimmer and reverses both visibilities.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.contentLayout.isVisible = it
            if (it) {
                binding.shimmerLayout.startShimmer()
            } else {
                binding.shimmerLayout.stopShimmer()
            }
            binding.scrollView.isGone = it
        }
        // Ties the shimmer view and this page's analytics attributes to the fragment's lifecycle
        // events.
        ApiRegistry.get(PageTracker::class.java).bindFragmentEvents(
            this,
            ItemDetailsShimmerTracker(
                view = binding.shimmerLayout,
                attributes = analyticsAttributes(),
            ),
        )
    }

    /**
     * This also writes scrollView visibility, so whichever of it and the loading observer runs
     * last decides what is shown.
     */
    override fun onLoadingChanged(isVisible: Boolean) {
        with(binding) {
            // The scroll view is shown only while the flag is cleared
            scrollView.isVisible = !isVisible
        }
    }

    override fun sellerViewModel(): SellerBaseViewModel {
        return viewModel
    }
}
