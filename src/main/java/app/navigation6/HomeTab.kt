package app.navigation6

/**
 * The seller app's bottom tabs, in menu order, each with the id of its item in the bottom
 * navigation menu.
 */
enum class HomeTab(val menuId: Int) {
    TAB_1(R.id.action_home),
    TAB_2(R.id.tab_notification),
    TAB_3(R.id.action_orders),
    TAB_4(R.id.action_catalog),
    TAB_5(R.id.action_menu),
}
