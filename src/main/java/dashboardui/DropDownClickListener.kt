package dashboardui

import android.view.View
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDetailsTextWithEndImageItem
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDropDownData
import com.miroro.glass.seller.home.ui.dashboard.SellerDashboardFragment
import living.design.widget.textfield.TextField

/**
 * Opens the shared drop-down with the field's choices; the field's id tells the view model which
 * drop-down a selection comes from.
 */
class DropDownClickListener(
    private val fragment: SellerDashboardFragment,
    private val items: List<SellerCommonDetailsTextWithEndImageItem>,
    private val field: TextField,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.viewModel.showDropDown(SellerCommonDropDownData(field.label?.toString().orEmpty(), field.id, items))
    }
}
