/*
 * Reads allowed keys from the registered AnalyticsService, and returns an empty set rather than
 * null whenever a step along the way is missing.
 */
package app.analytics2

import analytics.AnalyticsTracker

import app.analytics.events.AnalyticsService
import app.module3.ApiRegistry
import config.ConfigEnricher

/**
 * Gives the enabled feature names only when a [ConfigEnricher] is among the processors.
 */
internal class EnabledFeatureNames(
    private val owner: AnalyticsTracker,
) : () -> Set<String> {
    override fun invoke(): Set<String> {
        // Only whether such a processor exists matters; the matching processor itself is never
        // used.
        val configEnricher = owner.processors.firstOrNull { it is ConfigEnricher }
        if (configEnricher != null) {
            val service = ApiRegistry.getApi(AnalyticsService::class.java) ?: return emptySet()
            return service.getAllowedKeys() ?: emptySet()
        }
        return emptySet()
    }
}
