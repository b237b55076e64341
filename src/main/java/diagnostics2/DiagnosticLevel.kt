package diagnostics2

import events.EventSource

/** How detailed a diagnostic event is; carried in the event's extras under "level". */
enum class DiagnosticLevel {
    DEBUG
}

/** Metadata for an event of [owner] at [level], with no tags. */
fun DiagnosticMetaData(owner: EventSource, level: DiagnosticLevel): DiagnosticMetaData =
    DiagnosticMetaData(owner, emptyList(), mapOf("level" to level.name))
