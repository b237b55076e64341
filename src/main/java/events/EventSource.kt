package events

import java.util.Locale

/**
 * The team that owns a log line, a diagnostic event or a screen; diagnostics record it by its
 * team name.
 */
enum class EventSource {
    PLATFORM,
    IDENTITY,
    SELLERCENTER,
    SHARED_COMPONENTS,
    GLOBAL_SCANNER,
    HOME;

    /** The name under which diagnostics record the team, e.g. "shared_components". */
    val teamName: String
        get() = name.lowercase(Locale.ROOT)
}
