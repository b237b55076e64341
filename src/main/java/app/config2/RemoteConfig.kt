package app.config2

object RemoteConfig {
    /**
     * Initializes shared [FeatureFlags] with a [FeatureFlagsImpl].
     */
    val sharedConfig: FeatureFlags by lazy {
        // Built once, on first read of sharedConfig; later reads reuse that instance.
        // Both overrides on; a defaults mask of 0 keeps them.
        FeatureFlagsImpl(true, true, 0)
    }

    /** The shared flags, for callers that read them as RemoteConfig.getInstance(). */
    @JvmStatic
    fun getInstance(): FeatureFlags = sharedConfig
}
