/*
 * Click listener for the add-fulfillment bottom sheet. It finds the chosen center in payloads,
 * then returns it to the parent under the result key addedFulfillmentCenter, as the bundle entry
 * newFulfillmentCenter. Finally it dismisses the sheet.
 */
package seller.inventory.adapter

import android.view.View
import androidx.fragment.app.setFragmentResult
import app.bottomsheet.BottomSheetUtils
import androidx.core.os.bundleOf
import com.miroro.glass.seller.item.ui.inventory.SellerItemAddFulfillmentDialogFragment
import com.miroro.glass.seller.item.ui.inventory.model.SellerItemFulfillmentCentersDataModel

internal class FulfillmentCenterClickListener(
    val payloads: SellerItemFulfillmentCentersDataModel?,
    private val fragment: SellerItemAddFulfillmentDialogFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Picks the center whose distributor name matches the select's text; no match leaves the
        // result null.
        val selectedFulfillmentCenter = payloads?.fulfillmentCenters?.find {
            // With duplicate distributor names, find returns the first center in list order.
            it.distributorCore.distributorName == fragment.contentBinding.fulfillmentCenterDialogSelect.getText()
        }
        // Null payloads or no match put null into the bundle, so the receiver has to handle a
        // missing center.
        val resultBundle = bundleOf("newFulfillmentCenter" to selectedFulfillmentCenter)
        fragment.setFragmentResult("addedFulfillmentCenter", resultBundle)
        // The result is set before dismissal, so it is already registered when the sheet closes.
        BottomSheetUtils.dismissBottomSheet(fragment)
    }
}
