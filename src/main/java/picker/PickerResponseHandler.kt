/*
 * Reads the SellerCommonDropDownData stored under picker_response_data in a picker result and
 * passes it, with its typeId, to the fragment's seller view model.
 */
package picker

import android.os.Bundle
import com.miroro.glass.seller.common.shared.ui.SellerCommonFragment
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDropDownData
import logging.Logger3

class PickerResponseHandler(private val fragment: SellerCommonFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        val selectedData = bundle.getParcelable<SellerCommonDropDownData>("picker_response_data")
        // let yields the result of run, so the error is also logged when sellerViewModel() returns
        // null.
        selectedData?.let {
            fragment.sellerViewModel()?.run {
                onDropDownSelected(it.typeId, it)
            }
        } ?: Logger3.error(fragment.TAG, "Picker response data is null", null)
    }
}
