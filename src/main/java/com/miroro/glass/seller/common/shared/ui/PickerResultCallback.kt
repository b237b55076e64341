/*
 * Runs with the chosen drop-down data. It registers the picker result listener, packs the data
 * into a bundle for a local navigation entry, and navigates by the entry's action id and
 * arguments.
 */
package com.miroro.glass.seller.common.shared.ui

import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import com.miroro.android.seller.R
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDropDownData
import deeplink.DeepLinkMapper
import app.measurement.bridge.ContactSnackbarHelper
import picker.PickerResponseHandler
import androidx.navigation.fragment.NavHostFragment
import app.startup4.NavigationEntryArguments

// Opens the picker screen for the selected drop-down data and listens for the
// picker's result on the fragment.
class PickerResultCallback(private val fragment: SellerCommonFragment) :
    Function1<SellerCommonDropDownData?, Unit> {

    override fun invoke(data: SellerCommonDropDownData?) {
        val navController = NavHostFragment.findNavController(fragment)
        // The listener is set before navigating, so the picker's response under this key reaches
        // the handler. A later call with the same key replaces the earlier listener.
        fragment.setFragmentResultListener(
            "picker_response_data",
            PickerResponseHandler(fragment)
        )
        val bundle = Bundle()
        // Null data is stored as-is under the bundle key.
        bundle.putParcelable("picker_bundle", data)
        val entry = DeepLinkMapper.localEntry(R.navigation.picker_result_callback_graph, R.id.entry_2, bundle)
        ContactSnackbarHelper.show(fragment, entry)
        // The cast throws if the entry's navigation arguments are of another type.
        val args = entry.getNavArgs() as NavigationEntryArguments
        navController.navigate(args.actionId, args.arguments, null, null)
    }
}
