package app.aldavio

/**
 * The app's configuration of the session-replay module: its flags, with no default overridden,
 * so each one follows its platform config key. FeatureConfigBlock registers it for AldaVioModule.
 */
class RalteLinFlagsSource : RalteLinFlagsProvider {
    /** A new set on each call; AldaVioModule asks once, when it registers RalteLinSettings. */
    override fun getFlags(): RalteLinFlags = RalteLinFlags()
}
