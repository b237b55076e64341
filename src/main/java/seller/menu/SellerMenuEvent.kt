/*
 * Carries the list of menu item configs for the seller menu.
 */
package seller.menu

import item.config.ItemConfig

data class SellerMenuEvent(val menus: List<ItemConfig>)
