/*
 * Shows the details of a seller product that can be added, as a list of image, heading, divider
 * and key-value rows, with an add button below it. showLoading picks where the product comes from:
 * the view model's cached product, the fragment argument, or a coroutine load. Results arrive
 * through the view model's state flow, where onViewCreated's observer renders them; a separate
 * loading flow swaps a shimmer placeholder for the scroll view. onViewCreated must run before
 * renderProduct so that the binding and the combined adapter exist.
 */
package com.miroro.glass.seller.item.ui.addItemDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.seller.additem.AddItemClickListener
import kotlin.reflect.KProperty
import app.seller.additem.SellerAddItemDetailsViewModel
import app.seller.additem.loadItemCountStatus
import app.analytics.events.AnalyticsTracker
import app.analytics.events.ModuleViewEvent
import viewutil.ParcelableBundleCompat
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.item.R
import com.miroro.glass.seller.item.databinding.SellerItemAddItemDetailFragmentBinding
import com.miroro.glass.seller.item.model.SellerAddItemProduct
import ui.binding2.BindingDelegate as BindingAdapterDelegate
import ui.binding2.ContextNullFunction as DefaultItemHandler
import app.seller.analytics.AddItemsEvent
import app.seller.analytics.IsbmDetailEvent
import app.seller.util.StringUtils
import app.seller.util.TextFormatUtils
import glass.platform.design.components.WcpAlert
import app.seller.item3.SellerItemState
import kotlinx.coroutines.launch
import lifecycle.LifecycleProperty
import app.ui.lists.ConcatenatedList
import app.ui.lists.ListCombinerKt.combine
import app.ui.click2.SellerCommonDetailsDividerItem as DividerViewType
import app.ui.click2.SellerCommonDetailsHeadingItem as HeadingViewType
import listitems.ImageItemBinder
import app.ui.click2.TextWithImageItemViewCreator as ImageItemInflater
import app.ui.click2.SellerCommonDetailsImageItem as ImageViewType
import app.ui.click2.SellerCommonDetailsKeyValueItem as KeyValueViewType
import candidate.Candidate
import app.ui.click2.dividerDelegate as dividerItemDelegate
import app.ui.click2.headingDelegate as headingItemDelegate
import app.ui.click2.keyValueDelegate as keyValueItemDelegate
import seller.ui.controls.ButtonOptions
import analytics.pageview.PageTracker
import app.module3.ApiRegistry as ServiceLocator
import app.styledtext.StringsHelper
import app.seller.state2.SellerBaseViewModel

class SellerAddItemDetailsFragment : SellerCommonAuthBaseFragment("SellerAddItemDetailsFragment") {

    /**
     * Scoped to this fragment by viewModels(); the base class gets it through sellerViewModel().
     */
    private val viewModel: SellerAddItemDetailsViewModel by viewModels()

    override fun sellerViewModel(): SellerBaseViewModel = viewModel

    /**
     * The binding is held in a LifecycleProperty keyed on viewLifecycleOwner's lifecycle, so reads
     * are tied to the view lifecycle and not the fragment's.
     */
    val bindingDelegate = LifecycleProperty<SellerItemAddItemDetailFragmentBinding> { viewLifecycleOwner.lifecycle }
    var binding by bindingDelegate
    /**
     * Starts as an empty ConcatenatedList and is replaced in onViewCreated; renderProduct submits
     * to whichever instance is current.
     */
    var adapter = ConcatenatedList()

    /**
     * Computed once; null when the fragment has no arguments, otherwise whatever the compat call
     * returns for the "ARG_ITEM_DETAILS" key.
     */
    val itemProductArg by lazy {
        val args = arguments ?: return@lazy null
        ParcelableBundleCompat.getParcelable(args, SellerAddItemProduct::class.java, "ARG_ITEM_DETAILS")
    }

    override fun alert(): WcpAlert? = binding.alert
    override fun globalErrorView() = binding.errorStateView
    override fun pageName(): String = "isbmItemDetail"

    /**
     * A forced refresh opens the "networkCall" phase, which the state observer closes when a
     * ProductSelected or ProductAdded state arrives.
     */
    override fun showLoading(forceRefresh: Boolean, showLoader: Boolean) {
        if (forceRefresh) {
            performanceTracker.startPhases("networkCall")
        }

        val item = itemProductArg
        // Set before any early return so every later path sees it; it stays null when no product
        // argument was passed.
        viewModel.itemId = item?.itemUrl

        // A pending error is replayed only on non-forced calls, and then nothing is loaded.
        if (!forceRefresh && viewModel.replayPendingError()) {
            return
        }

        // When isErrorShown() returns false, only the no-access state is shown and the loading
        // flag is left untouched.
        if (!viewModel.isErrorShown()) {
            viewModel.showNoAccess(true)
            return
        }

        // Loading is posted as true first, and the first two branches post false right away
        // because they need no network call.
        viewModel.loadingLiveData.postValue(true)
        // Both cached values must be present. For example, a non-forced call with product and
        // countStatusBand already set only reloads the count status for that product.
        if (!forceRefresh && viewModel.product != null && viewModel.countStatusBand != null) {
            viewModel.loadingLiveData.postValue(false)
            viewModel.product?.let { viewModel.loadCountStatus(it, viewModel.countStatusBand) }
        } else if (!forceRefresh && item != null) {
            viewModel.loadingLiveData.postValue(false)
            viewModel.stateLiveData.postValue(SellerItemState.ProductSelected(item))
        } else {
            // Every forced refresh lands here, and so does a non-forced call with no cached data
            // and no argument; then item is null.
            viewModel.scope.launch(viewModel.dispatcher) {
                viewModel.loadItemCountStatus(item)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment returns the root for the
        // framework to attach.
        binding = SellerItemAddItemDetailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyOptions(
            ButtonOptions(null, false, true, true, false, null, null)
        )

        // The two product states differ only in the isAdded flag passed to renderProduct;
        // ItemEmpty only records analytics and renders nothing.
        viewModel.stateFlow.observe(viewLifecycleOwner, { state ->
            when (state) {
                is SellerItemState.ProductSelected -> {
                    // The "renderPage" phase is started and ended here, as in the ProductAdded
                    // branch.
                    performanceTracker.endPhases("networkCall")
                    performanceTracker.startPhases("renderPage")
                    renderProduct(state.product, isAdded = false)
                    performanceTracker.endPhases("renderPage")
                }
                is SellerItemState.ProductAdded -> {
                    performanceTracker.endPhases("networkCall")
                    performanceTracker.startPhases("renderPage")
                    renderProduct(state.product, isAdded = true)
                    performanceTracker.endPhases("renderPage")
                }
                is SellerItemState.ItemEmpty -> {
                    val item = state.item

                    // With an item, a view event carrying its id (or an empty string) is tracked
                    // on the root view; without one, a module view event for the itemDetails page
                    // with sellerPageName "itemPreview" is tracked.
                    if (item != null) {
                        val view = binding.root
                        if (view != null) {
                            val tracker = ServiceLocator.get(PageTracker::class.java)
                            tracker.trackViewEvent(
                                view, "viewOnWalmartClick", IsbmDetailEvent(item.itemId.orEmpty()))
                        }
                    } else {
                        val tracker = ServiceLocator.get(AnalyticsTracker::class.java)
                        tracker.track(
                            ModuleViewEvent(
                                ContextEnum.lists,
                                PageEnum.itemDetails,
                                null,
                                null,
                                "sellerPageName" to "itemPreview"
                            )
                        )
                    }
                }
            }
        })

        // The shimmer and the scroll view always take opposite visibility, and the shimmer
        // animation is started or stopped together with its visibility.
        viewModel.loadingFlow3.observe(viewLifecycleOwner, { showProgress ->
            binding.shimmerLayout.visibility = if (showProgress) View.VISIBLE else View.GONE
            if (showProgress) {
                binding.shimmerLayout.startShimmer()
            } else {
                binding.shimmerLayout.stopShimmer()
            }
            binding.scrollView.visibility = if (!showProgress) View.VISIBLE else View.GONE
        })

        // Uses the same page name string that pageName() returns.
        ServiceLocator.get(PageTracker::class.java).bindFragmentEvents(this, AddItemsEvent("isbmItemDetail"))

        // Registers one delegate for each of the four row types that renderProduct builds.
        adapter = combine(
            BindingAdapterDelegate(ImageViewType::class.java, ImageItemInflater, ImageItemBinder, DefaultItemHandler),
            dividerItemDelegate(),
            keyValueItemDelegate(),
            headingItemDelegate(),
        )
        binding.recyclerView.adapter = adapter
    }

    /**
     * Rows are built in a fixed order: image, divider, sales heading, price row, divider, details
     * heading, then the five detail rows.
     */
    fun renderProduct(product: SellerAddItemProduct, isAdded: Boolean) {
        val binding = binding
        // Forces the scroll view visible, whatever the last loading value was.
        binding.scrollView.visibility = View.VISIBLE

        val items = mutableListOf<Candidate>()

        val image = product.image
        val imageTitle = StringUtils.formatText(product.productName)
        // The image row's link invokes viewModel::openStoreUrl when used.
        val webLink = StringsHelper.getFormatted(R.string.item_add_item_view_on_web, "weblink" to "store.example")
        items.add(
            ImageViewType(
                image,
                imageTitle,
                hasWebLink = true,
                webLink = webLink,
                itemUrl = viewModel::openStoreUrl
            )
        )
        items.add(DividerViewType(0))

        items.add(HeadingViewType(StringsHelper.getString(R.string.item_add_item_sales)))
        val salesMap = mapOf(
            StringsHelper.getString(R.string.item_add_item_price) to TextFormatUtils.formatSignedNumber(product.usBuyBoxPrice, false)
        )
        // mapOf keeps insertion order, so rows appear in the order written; if two label strings
        // were equal, the later entry would replace the earlier one and a row would be lost.
        items.addAll(salesMap.map { (k, v) -> KeyValueViewType(k, v) })
        items.add(DividerViewType(0))

        items.add(HeadingViewType(StringsHelper.getString(R.string.item_add_item_details)))
        // A null offers count shows the not-available text; otherwise the number is shown as is,
        // so 3 becomes "3".
        val offersStringOrNotAvailable = product.offers?.toString() ?: StringsHelper.getString(R.string.not_available)
        val itemDetailsMap = mapOf(
            StringsHelper.getString(R.string.item_add_item_brand) to product.brand,
            StringsHelper.getString(R.string.item_add_item_category) to product.category,
            StringsHelper.getString(R.string.item_add_item_sold_by_count) to offersStringOrNotAvailable,
            StringsHelper.getString(R.string.item_add_item_item_id) to StringUtils.formatText(product.itemId),
            StringsHelper.getString(R.string.item_add_item_gtin) to product.gtin
        )
        items.addAll(itemDetailsMap.map { (k, v) -> KeyValueViewType(k, v) })

        adapter.submitList(items)

        // Once the product is added, the layout holding the add button is hidden.
        binding.layout.visibility = if (isAdded) View.GONE else View.VISIBLE

        // The click listener is attached only when the product is not yet added and the button is
        // already visible; it receives the product and this fragment.
        if (!isAdded && binding.button.visibility == View.VISIBLE) {
            binding.button.setOnClickListener(AddItemClickListener(product, this))
        }
    }

    companion object {
        /** The fragment's view binding property, as the Java listeners read it. */
        @JvmField
        val properties: Array<KProperty<Any>> = arrayOf(SellerAddItemDetailsFragment::binding)
    }
}
