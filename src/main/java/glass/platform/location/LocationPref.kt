package glass.platform.location

import datastore.AppScope

/**
 * A single AppScope keyed by the location package name for location preferences.
 */
object LocationPref : AppScope("glass.platform.location")
