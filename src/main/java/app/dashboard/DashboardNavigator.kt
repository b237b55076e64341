package app.dashboard

import app.startup4.NavigationEntry

/**
 * Feature API through which the seller dashboard reaches screens that other features own.
 */
interface DashboardNavigator {
    /** The entry of the seller profile screen that the dashboard's profile action opens. */
    fun destination(): NavigationEntry
}
