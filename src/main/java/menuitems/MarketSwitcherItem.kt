package menuitems

import item.config.ItemConfig
import seller.inventory.actions.DeleteAction

/**
 * The market switcher of the seller menus' toolbar: the action that the dashboard also offers and
 * tracks as "marketSwitcher" (its menu id is the item's pageIndex).
 */
val marketSwitcherItem: ItemConfig
    get() = DeleteAction.INSTANCE
