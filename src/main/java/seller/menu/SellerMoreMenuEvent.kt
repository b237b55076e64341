/*
 * Bundles the anchor view, the menu item info and the callback that receives the chosen menu
 * action item.
 */
package seller.menu

import android.view.View
import com.miroro.glass.seller.common.menu.action.model.MenuActionItem
import com.miroro.glass.seller.common.menu.action.model.MenuActionItemInfo

data class SellerMoreMenuEvent(
    val anchorView: View,
    val menuActionItemInfo: MenuActionItemInfo,
    val onMenuAction: (MenuActionItem) -> Unit
)
