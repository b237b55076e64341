/*
 * Shows the scanner help as a bottom sheet. onCreate sets the sheet's layout config and close
 * handler, createContentView inflates the layout and builds its binding, and onViewCreated sets
 * the toolbar title. The sheet keeps its own ViewModelStore and clears it when the fragment is
 * destroyed.
 */
package com.miroro.glass.seller.common.shared.ui

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelStore
import app.bottomsheet.BottomSheetUtils
import com.miroro.glass.seller.common.R
import com.miroro.glass.seller.common.databinding.SellerCommonElriTiaHelpBottomSheetBinding
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BottomSheetConfig
import lifecycle.LifecycleProperty
import picker.FragmentClickHandler
import living.design.bottomsheet.HeightConfig
import app.styledtext.StringsHelper

// Bottom sheet with help content for the seller scanner.
class SellerCommonElriTiaHelpBottomSheet : BaseBottomSheetDialogFragment2() {

    /**
     * Delegated to LifecycleProperty, which is given the view's lifecycle rather than the
     * fragment's.
     */
    internal var binding: SellerCommonElriTiaHelpBottomSheetBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    override val viewModelStore = ViewModelStore()

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown and clears every ViewModel held in this sheet's own store.
        viewModelStore.clear()
    }

    override fun createContentView(inflater: LayoutInflater, parent: FrameLayout): View {
        // Inflated with attachToRoot false, so the returned view is the layout's own top view. The
        // binding below casts that view to ConstraintLayout.
        val root = inflater.inflate(
            R.layout.seller_common_global_scanner_help_bottom_sheet, parent, false
        )
        // Every view of the layout must be present before the binding is created.
        for (id in intArrayOf(
            R.id.cancelScannerHelpBottomSheetImageIcon,
            R.id.helpBottomSheetCameraBarcodeIcon,
            R.id.helpBottomSheetSellerBarcodeIcon,
            R.id.helpBottomSheetTextViewTitle,
            R.id.helpBottomSheetTextViewTitleMessageFirstLine,
            R.id.helpBottomSheetTextViewTitleMessageSecondLine,
            R.id.helpBottomSheetTextViewTitleMessageTipsLine,
            R.id.helpBottomSheetTextViewTitleMessageThirdLine,
            R.id.helpBottomSheetTextViewTitleMessageFourthLine,
            R.id.helpBottomSheetSellerViewMessageTips,
            R.id.helpBottomSheetViewContainer
        )) {
            // Each listed id is looked up under the root; the first one that is absent stops the
            // loop.
            if (ViewBindings.findChildViewById<View>(root, id) == null) {
                // The message carries the full resource name of the missing id, in
                // package:type/entry form, rather than the bare number.
                throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
            }
        }
        // The cast throws if the layout's top view is not a ConstraintLayout.
        binding = SellerCommonElriTiaHelpBottomSheetBinding(root as ConstraintLayout)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Wrap height sizes the sheet to its content. Neither a drag handle nor its margin is
        // shown.
        setConfig(BottomSheetConfig.AndroidLayoutConfig(
            "SellerScannerHelpBottomSheet",
            R.layout.seller_common_global_scanner_help_bottom_sheet,
            null, sheetHeight = HeightConfig.WRAP, shouldShowHandle = false, shouldApplyHandleMargin = false
        ))
        closeListener = FragmentClickHandler(this, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title text comes from a string resource and is set only once the view exists.
        BottomSheetUtils.setToolbarTitle(this, StringsHelper.getString(R.string.seller_common_elri_tia_help_bottom_sheet_text))
    }

    /** The close button's action: the help has been read, so the sheet gives way to the scanner. */
    fun showHelp() = dismissSheet()

    companion object {
        /** A new help sheet; each scanner help request shows its own instance. */
        fun newInstance(): SellerCommonElriTiaHelpBottomSheet = SellerCommonElriTiaHelpBottomSheet()
    }
}
