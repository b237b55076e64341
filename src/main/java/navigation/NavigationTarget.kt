package navigation

/**
 * Where a home page action leads; parcels carry the constant's name.
 */
enum class NavigationTarget {
    Notification
}
