package glass.platform.location.services

import preferences.AppScope

/** Preferences for location information */
internal object LocationPref : AppScope("glass.platform.location")
