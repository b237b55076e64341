package app.tracking

import datastore.AppScope

/**
 * The preference store of the ad-click (UTM) tracking values.
 */
object AdClickAction {
    val store: AppScope = AppScope("glass.platform.tracking")
}
