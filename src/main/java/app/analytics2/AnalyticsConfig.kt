package app.analytics2

import java.util.Locale

class AnalyticsConfig(
    baseUrl: String,
    tenantId: String,
    events: Set<String>,
) {
    /** Analytics endpoint URL */
    val endpoint: String = String.format(Locale.US, "%s/analytics/%s", baseUrl, tenantId)

    /** Database name */
    val databaseName: String = "analyticsDatabase"

    /** Events to be tracked */
    val events: Set<String> = events
}
