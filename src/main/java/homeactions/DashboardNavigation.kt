package homeactions

/**
 * Where the dashboard's menu sends the seller: the profile screen or the inventory.
 */
enum class DashboardNavigation {
    Profile,
    Inventory,
}
