package app.diagnostic

import app.analytics.events.AnalyticsEvent
import events.EventSource

/**
 * One diagnostic log line sent as an analytics event: its severity, type, tags and message, the
 * owning team, the sample rate that let it through and its extras.
 */
class LogEvent(
    severity: Severity,
    eventType: String,
    tags: List<String>,
    message: String?,
    owner: EventSource,
    sampleRate: Float,
    extras: Map<String, Any?>,
) : AnalyticsEvent(
    "log",
    "severity" to severity.name,
    "eventType" to eventType,
    "tags" to tags,
    "message" to message,
    "team" to owner.teamName,
    "sampleRate" to sampleRate,
    "extras" to extras,
) {
    enum class Severity { INFO, ERROR }
}
