/*
 * Handles a chosen menu action by passing its id and the anchor view to the popup's listener, if
 * one is set, and then to the view model.
 */
package app.seller.menu

import android.view.View
import app.seller.state2.SellerBaseViewModel
import com.miroro.glass.seller.common.menu.action.model.MenuActionItem

class MenuItemClickHandler(
    private val popup: SellerMenuPopup,
    private val view: View,
    private val viewModel: SellerBaseViewModel
) : (MenuActionItem) -> Unit {
    override fun invoke(menuActionItem: MenuActionItem) {
        val menuItemId = menuActionItem.id
        popup.itemClickListener?.onMenuItemSelected(menuItemId, view)
        viewModel.onMenuAction(menuItemId)
    }
}
