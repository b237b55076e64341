/*
 * Shows one inventory item's details in a RecyclerView. The item data comes from the fragment
 * arguments: a parcelable under "ARG_ITEM_DETAILS" plus the "itemId" and "sku" strings. These are
 * read lazily and passed together to the view model's loadItem each time the base class calls
 * showLoading. onCreateView sets binding, and onViewCreated then connects navigation events and
 * loading state to their handlers and attaches a combined list adapter made of five delegates.
 */
package com.miroro.glass.seller.wfs.ui.inventoryDetails

import callbacks.NavigationAction

import databinding.InventoryDetailsBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import app.seller.state2.SellerBaseViewModel
import app.ui.click2.dividerDelegate
import app.ui.click2.headingDelegate
import app.ui.click2.SellerCommonDetailsImageItem as ImageItem
import app.ui.click2.keyStatusDelegate
import app.ui.click2.keyValueDelegate
import app.ui.click2.TextWithImageItemBinder
import app.ui.click2.TextWithImageItemViewCreator
import app.ui.lists.ConcatenatedList
import app.ui.lists.ListCombinerKt.combine

import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.wfs.model.MideLorInventoryItem

import glass.platform.design.components.WcpAlert

import lifecycle.LifecycleProperty

import seller.ui.controls.ButtonOptions

import ui.binding2.BindingDelegate
import ui.binding2.ContextNullFunction

import viewutil.ParcelableBundleCompat

import wfs.inventory.details.InventoryDetailsViewModel
import wfs.inventory.details.InventoryDetailsVisibilityHandler

class MideLorInventoryDetailsFragment : SellerCommonAuthBaseFragment("MideLorInventoryDetailsFragment") {

    /**
     * LifecycleProperty ties this field to the view lifecycle, so it is set in onCreateView and is
     * meant to be used only while the view exists.
     */
    internal var binding: InventoryDetailsBinding by LifecycleProperty<InventoryDetailsBinding> { viewLifecycleOwner.lifecycle }

    internal val viewModel by viewModels<InventoryDetailsViewModel>()

    internal var sellerDelegateAdapter: ConcatenatedList by LifecycleProperty<ConcatenatedList> { viewLifecycleOwner.lifecycle }

    /**
     * The arguments are read once, on first access. The value is null when there are no arguments
     * or no parcelable under the key.
     */
    private val itemDetails by lazy {
        arguments?.let {
            ParcelableBundleCompat.getParcelable(it, MideLorInventoryItem::class.java, "ARG_ITEM_DETAILS")
        }
    }

    /**
     * This is null when the argument is absent; it is still passed to loadItem as null.
     */
    private val itemId: String? by lazy { arguments?.getString("itemId") }

    private val sku: String? by lazy { arguments?.getString("sku") }

    override fun sellerViewModel(): SellerBaseViewModel = viewModel
    override fun pageName(): String = "quateMexDetail"

    override fun onLoadingChanged(hide: Boolean) {
        // When hide is true the scroll view is set to GONE, which removes it from the layout
        // instead of only making it invisible.
        binding.scrollView.visibility = if (!hide) View.VISIBLE else View.GONE
    }

    override fun showLoading(refresh: Boolean, fromCache: Boolean) {
        if (refresh) {
            // The "networkCall" timing phase starts only on refresh. Non-refresh loads still call
            // loadItem below, but without that phase.
            performanceTracker.startPhases("networkCall")
        }
        viewModel.loadItem(itemDetails, itemId, sku, refresh)
    }

    override fun globalErrorView(): SellerGlobalErrorStateView = binding.errorStateView
    override fun alert(): WcpAlert = binding.alert

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root view and attaches it itself.
        binding = InventoryDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyOptions(
            ButtonOptions(null, false, true, true, false, null, null)
        )

        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed rather
        // than when the fragment is.
        viewModel.navigationEvent.observeEvent(viewLifecycleOwner, Observer(NavigationAction(this, 1)))

        viewModel.loadingStateFlow.observe(viewLifecycleOwner, Observer(InventoryDetailsVisibilityHandler(this)))

        // The image item delegate is built here from a binder and a view creator for ImageItem.
        // The heading, key-status, key-value and divider delegates come from factory functions,
        // and all five are joined into one ConcatenatedList.
        sellerDelegateAdapter = combine(
            BindingDelegate(
                ImageItem::class.java,
                TextWithImageItemViewCreator,
                TextWithImageItemBinder(null),
                ContextNullFunction
            ),
            headingDelegate(),
            keyStatusDelegate(),
            keyValueDelegate(),
            dividerDelegate()
        )

        // The adapter is assigned only after sellerDelegateAdapter has been set, because it is
        // read back through the lifecycle-bound property.
        binding.recyclerView.adapter = sellerDelegateAdapter
    }
}
