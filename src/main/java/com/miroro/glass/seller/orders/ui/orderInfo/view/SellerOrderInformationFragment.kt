/*
 * Shows order information in a tall bottom sheet with a title and no close button. onCreate hands
 * the title, height and layout settings to the base sheet through setConfig, and createContentView
 * inflates the same layout and keeps its binding. The fragment also owns its own ViewModel store.
 */
package com.miroro.glass.seller.orders.ui.orderInfo.view

import app.styledtext.StringsHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelStore
import com.miroro.glass.seller.orders.R
import com.miroro.glass.seller.orders.databinding.SellerOrderInformationFragmentBinding
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BottomSheetConfig
import lifecycle.LifecycleProperty
import living.design.bottomsheet.HeightConfig

class SellerOrderInformationFragment : BaseBottomSheetDialogFragment2() {
    /**
     * The binding is scoped to the view lifecycle owner's lifecycle, so it belongs to one view
     * instance rather than to the fragment.
     */
    internal var binding: SellerOrderInformationFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    /**
     * A fresh store per fragment instance means any ViewModels created in it are not shared with
     * the host activity.
     */
    override val viewModelStore: ViewModelStore = ViewModelStore()

    override fun onDestroy() {
        super.onDestroy()
        // Clearing after super.onDestroy releases every ViewModel held in this fragment's own
        // store when the fragment is destroyed.
        viewModelStore.clear()
    }

    override fun createContentView(inflater: LayoutInflater, root: FrameLayout): View {
        // Passing false leaves attaching to the base sheet, while root still supplies the layout
        // parameters.
        val createdView = inflater.inflate(R.layout.seller_order_info_bottom_sheet, root, false)
        SellerOrderInformationFragmentBinding.bind(
            createdView
        ).also {
            binding = it
        }
        // The binding was assigned just above, so reading it here returns the view that was
        // inflated.
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout id must match the one inflated in createContentView.
        val config = BottomSheetConfig.AndroidLayoutConfig(
            fragmentTag = "SellerOrderInformationFragment",
            contentLayoutResId = R.layout.seller_order_info_bottom_sheet,
            pageTitle = StringsHelper.getString(R.string.om_order_info_bottom_sheet_title),
            sheetHeight = HeightConfig.TALL,
            shouldShowClose = false
        )
        setConfig(config)
    }
}
