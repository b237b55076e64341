package analytics2

/*
Reference to the module companion's factory function
 */
class ProviderFlagReference(private val factory: AnalyticsModule.Companion) : () -> Any? {
    /**
     * Each invocation delegates to the companion's create, so callers receive a new result per
     * call.
     */
    override fun invoke(): Any? = factory.createObvetroTrackerConfig()
}
