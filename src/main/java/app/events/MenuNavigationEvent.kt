/*
 * Wraps one NavigationEntry as the payload of a menu navigation event.
 */
package app.events

import app.startup4.NavigationEntry

data class MenuNavigationEvent(
    val graphInflater: NavigationEntry
)
