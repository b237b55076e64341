/*
 * Holds a menu's title, its item list and its click collector.
 */
package app.events

data class MenuState(
    val title: String,
    val list: List<SellerNavigationMenuItem>,
    val onClickMenu: IdentityFlowCollector
)
