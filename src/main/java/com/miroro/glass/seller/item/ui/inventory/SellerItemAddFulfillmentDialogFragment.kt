/*
 * Shows a bottom sheet where the seller picks a fulfillment center from a list and confirms the
 * choice with a button. The sheet is configured in onCreate. createContentView inflates and binds
 * its content. onViewCreated reads the centers from the fragment arguments, fills the selector
 * with their distributor names, and wires the selection and button handlers. The fragment keeps
 * its own ViewModelStore, which it clears in onDestroy.
 */
package com.miroro.glass.seller.item.ui.inventory

import accessibility.setAccessibilityDelegateCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelStore
import com.miroro.glass.seller.item.R
import com.miroro.glass.seller.item.databinding.SellerItemAddFulfillmentCenterBinding
import com.miroro.glass.seller.item.ui.inventory.model.SellerItemFulfillmentCentersDataModel
import viewutil.getParcelableCompat
import app.seller.analytics.FulfillmentCenterDelegate
import seller.inventory.adapter.FulfillmentCenterClickListener
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BottomSheetConfig
import lifecycle.LifecycleProperty
import app.listeners.setDebouncedClickListener
import app.styledtext.StringsHelper

class SellerItemAddFulfillmentDialogFragment : BaseBottomSheetDialogFragment2() {

    // Cleared together with the view lifecycle
    internal var contentBinding: SellerItemAddFulfillmentCenterBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    /**
     * The fragment owns this store, exposes it through viewModelStore and empties it in onDestroy,
     * so ViewModels held in it last until the fragment itself is destroyed, not just its view.
     */
    private val store: ViewModelStore = ViewModelStore()

    override fun createContentView(
        inflater: LayoutInflater,
        contentContainer: FrameLayout
    ): View {
        val view = inflater.inflate(R.layout.seller_item_add_fulfillment_center, contentContainer, false)
        // The binding is assigned here, and onViewCreated reads it later to fill the selector and
        // wire the button.
        contentBinding = SellerItemAddFulfillmentCenterBinding.bind(view)
        return contentBinding.root
    }

    override val viewModelStore: ViewModelStore get() = store

    override fun onDestroy() {
        super.onDestroy()
        store.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setConfig(BottomSheetConfig.AndroidLayoutConfig(
            fragmentTag = "SellerItemAddFulfillmentDialogFragment",
            pageTitle = StringsHelper.getString(R.string.seller_item_view_model_fulfillment_center_dialog_header_text),
            contentLayoutResId = R.layout.seller_item_add_fulfillment_center
        ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = arguments?.getParcelableCompat(
            SellerItemFulfillmentCentersDataModel::class.java,
            "ARG_FULFILLMENT_CENTER"
        )
        // This is null when the arguments lack the model or its center list. In that case the
        // selector gets no items and no selection listener, although the button listener below is
        // still attached.
        val items = model?.fulfillmentCenters?.map { it.distributorCore.distributorName }
        items?.let {
            contentBinding.fulfillmentCenterDialogSelect.setItems(it)
            with(contentBinding){
                // On each selection, the add button is enabled only if the position maps to a
                // listed name, and the selector's accessibility delegate is rebuilt with that
                // name.
                fulfillmentCenterDialogSelect.setOnItemSelectedListener { _, position ->
                    contentBinding.addFulfillmentButton.isEnabled = items.getOrNull(position) != null
                    contentBinding.fulfillmentCenterDialogSelect
                        .setAccessibilityDelegateCompat(FulfillmentCenterDelegate(items[position]))
                }
            }
        }
        // The listener receives the whole model, possibly null, and this fragment, not the
        // selected position.
        contentBinding.addFulfillmentButton.setDebouncedClickListener(FulfillmentCenterClickListener(model, this))
    }
}
