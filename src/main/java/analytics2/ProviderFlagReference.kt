package analytics2

import app.analytics2.AnalyticsConfig

/*
Reference to the module companion's factory function
 */
class ProviderFlagReference(private val factory: AnalyticsModule.Companion) : () -> AnalyticsConfig {
    /**
     * Each invocation delegates to the companion's create, so callers receive a new result per
     * call.
     */
    override fun invoke(): AnalyticsConfig = factory.createObvetroTrackerConfig()
}
