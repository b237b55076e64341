/*
 * Dispatches a tap on a toolbar action view. The SaveAction entry opens a popup listing the items
 * without hasMore. Any other entry is reported by its pageIndex to the popup presenter's item
 * listener and then to the view model.
 */
package app.seller.menu

import android.view.View
import com.miroro.glass.seller.common.menu.action.model.MenuActionItem
import com.miroro.glass.seller.common.menu.action.model.MenuActionItemInfo
import item.config.ItemConfig
import kotlin.jvm.internal.Ref
import seller.inventory.actions.SaveAction

/**
 * Click target for one toolbar action view; the item ref is shared with the accessibility delegate
 * and may hold SaveAction.INSTANCE.
 */
class MenuActionClickListener(
  private val provider: ActionMenuProvider,
  private val view: View,
  private val item: Ref.ObjectRef<ItemConfig>
) : View.OnClickListener {
  override fun onClick(it: View) {
      val currentItem = item.element
      val v = view
      val hdl = provider.actionHandler
      val presenter = provider.presenter
      when (currentItem) {
        // This matches by equality against the singleton, so only the entry swapped in by
        // ActionMenuProvider opens the popup.
        SaveAction.INSTANCE -> {
            val items = buildList {
                // Each item without hasMore is copied into a MenuActionItem with its pageIndex,
                // pageSize, sortOption and cursor, keeping the list order.
                provider.items.filter { !it.hasMore }.forEach { item ->
                    add(
                      MenuActionItem(
                        item.pageIndex,
                        item.pageSize,
                        item.sortOption,
                        item.cursor
                      )
                    )
                }
            }
            SellerMenuPopup.showMenuPopup(
              provider.fragment,
              v,
              MenuActionItemInfo("", ArrayList(items)),
              MenuItemClickHandler(presenter, v, hdl)
            )
        }
        else -> {
            val index = currentItem.pageIndex
            // The presenter's listener is told only if it is set, while the view model's
            // onMenuAction always runs afterward.
            presenter.itemClickListener?.onMenuItemSelected(index, v)
            hdl.onMenuAction(index)
        }
    }
  }
}
