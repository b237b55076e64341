package glass.platform.location.services

import datastore.AppScope

/** Preferences for location information */
internal object LocationPref : AppScope("glass.platform.location")
