package app.events

/**
 * Takes the clicks on the hamburger menu's rows: [onMenuClick] gets the row's menu item.
 */
fun interface IdentityFlowCollector {
    fun onMenuClick(item: SellerNavigationMenuItem)
}
