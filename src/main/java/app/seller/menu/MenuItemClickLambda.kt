/*
 * Opens the seller menu popup for each SellerMoreMenuEvent, anchored at the event's view, with the
 * event's items and action callback.
 */
package app.seller.menu

import androidx.fragment.app.Fragment
import seller.menu.SellerMoreMenuEvent

class MenuItemClickLambda(
  private val presenter: SellerMenuPopup,
  private val fragment: Fragment
) : (SellerMoreMenuEvent) -> Unit {
  override fun invoke(event: SellerMoreMenuEvent) {
      SellerMenuPopup.showMenuPopup(
        fragment,
        event.anchorView,
        event.menuActionItemInfo,
        event.onMenuAction
      )
  }
}
