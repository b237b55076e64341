/*
 * Opens the view model's dropdown for a select field, mapping the given items to details items
 * under a fixed hint, and then records the request code as the view model's latest one.
 */
package app.addoffer

import app.styledtext.StringsHelper
import app.ui.click2.DetailsItemMapper
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDropDownData
import com.miroro.glass.seller.item.R

internal class DropDownChangeListener(private val vm: AddOfferViewModel) : (List<Any>, Int) -> Unit {
    override fun invoke(items: List<Any>, code: Int) {
        vm.showDropDown(
            SellerCommonDropDownData(
                StringsHelper.getString(R.string.seller_stepper_filter_dropdown_hint),
                code,
                list = DetailsItemMapper.toDetailsItems(items)
            )
        )
        vm.lastRequestCode = code
    }
}
