/*
 * Immutable analytics event holding a subject, page, context and timestamp, each nullable.
 */
package analytics4

import app.outcome.AnalyticsEvent

data class AnalyticsSignal(
    val subjectId: String?,
    val pageName: String?,
    val ctx: Object?,
    val occurredAt: String?
) : AnalyticsEvent
