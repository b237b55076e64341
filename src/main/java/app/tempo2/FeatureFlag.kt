package app.tempo2

/**
 * Flags of the tempo platform's analytics.
 */
interface FeatureFlag {
    /**
     * Whether a click's analytics attributes carry the clicked item's details as an element of
     * their own ("itemDetails") rather than flat beside the module's.
     */
    fun isAnalyticsOnClickArrayEnabled(): Boolean
}
