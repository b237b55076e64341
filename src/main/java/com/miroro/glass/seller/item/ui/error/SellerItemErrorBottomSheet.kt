/*
 * Shows seller item errors in a bottom sheet that hosts a navigation graph and starts it with this
 * sheet's own arguments. The same arguments supply the parcelled SellerItemErrors, which go to the
 * close listener, and an optional view ID that gets focus again after dismissal. The sheet owns a
 * ViewModelStore that lives only as long as the sheet and is cleared when the sheet is destroyed.
 */
package com.miroro.glass.seller.item.ui.error

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import app.scanner.error.CrossCloseClickListener
import app.scanner.error.ViewFocusRunnable
import com.miroro.android.seller.R
import com.miroro.glass.seller.item.ui.itemDetails.model.SellerItemError
import com.miroro.glass.seller.item.ui.itemDetails.model.SellerItemErrors
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BottomSheetConfig
import living.design.bottomsheet.HeightConfig
import viewutil.ParcelableBundleCompat

class SellerItemErrorBottomSheet : BaseBottomSheetDialogFragment2() {

    /**
     * View models fetched through this store are scoped to this sheet instance, not to the
     * activity.
     */
    override val viewModelStore: ViewModelStore = ViewModelStore()

    override fun onDestroy() {
        super.onDestroy()
        // Clearing calls onCleared on every stored view model, so none outlive the sheet.
        viewModelStore.clear()
    }

    companion object {
        const val DEFAULT_VALUE = 0;
    }

    /**
     * Maps an error to its error text, unchanged.
     */
    object MessageSelector : (SellerItemError) -> String? {
        override fun invoke(itemError: SellerItemError) = itemError.error
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when the sheet has no arguments; the close listener then gets null.
        val sellerItemError = arguments?.let {
            ParcelableBundleCompat.getParcelable(it, SellerItemErrors::class.java, "SellerItemsError")
        }

        // The full arguments bundle is passed on, so the start destination reads the same
        // "SellerItemsError" key.
        setConfig(BottomSheetConfig.NavGraphConfig(
            fragmentTag = "SellerItemErrorBottomSheet",
            navGraphResId = R.navigation.seller_item_error_bottom_sheet_graph,
            startDestinationArgs = arguments,
            startDestination = null,
            shouldShowClose = true,
            sheetHeight = HeightConfig.WRAP
        ))

        closeListener = CrossCloseClickListener(sellerItemError, this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Bundle.getInt returns 0 for a missing key, so this is null only when there are no
        // arguments.
        val viewIdToFocus = arguments?.getInt("PreviousFocusViewIdArg")

        val viewToFocus = viewIdToFocus?.let { activity?.findViewById<View>(it) }
        viewToFocus?.let {
            // The view is made focusable, including in touch mode, so it can accept focus when the
            // runnable fires 2000 ms later.
            viewToFocus.isFocusable = true
            viewToFocus.isFocusableInTouchMode = true
            viewToFocus.postDelayed(ViewFocusRunnable(it), 2000)
        }
    }

}
