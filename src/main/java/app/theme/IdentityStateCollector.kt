package app.theme

import app.api2.Tag2

/**
 * The tag of a whole-app context wrap: it names no component, so ThemeManager.findProvider gives
 * the provider that themes the app.
 */
class IdentityStateCollector : Tag2
