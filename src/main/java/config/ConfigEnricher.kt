package config

import app.analytics.events.AnalyticsEvent
import app.analytics.events.AnalyticsService
import app.module3.ApiRegistry
import app.analytics2.SyncClient
import java.util.Collections

internal class ConfigEnricher : SyncClient {
    override suspend fun sync() {
    }

    /**
     * Adds the attribute values provided by the service that the event doesn't have yet,
     * skipping null values and empty strings.
     */
    override suspend fun start(event: AnalyticsEvent): AnalyticsEvent {
        // Returns null when no service is registered, which leaves the event unchanged.
        val interactor = ApiRegistry.getApi(AnalyticsService::class.java)

        // values provided by the service, if one is registered
        val fetchedAttributes = interactor?.loadSpecs() ?: mapOf<String, Any?>()

        for ((key, value) in fetchedAttributes) {
            // already exists
            if (Collections.unmodifiableMap(event.attributes).containsKey(key)) continue

            // Null values and empty strings are skipped; any other value, including blank strings
            // and non-strings, is added.
            if (value != null && (value !is String || value.isNotEmpty())) {
                event.putAttribute(value, key, event.attributes)
            }
        }

        return event
    }
}
