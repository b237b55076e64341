/*
 * Identifies who reports a diagnostic, with tags and free-form extras; the secondary constructors
 * wrap a single tag in a list, and the with methods return extended copies.
 */
package diagnostics2

import events.EventSource

data class DiagnosticMetaData(
    val owner: EventSource,
    val tags: List<String>,
    val extras: Map<String, Any?>
) {
    /**
     * The owner defaults to EventSource.PLATFORM and extras to an empty map.
     */
    constructor(tags: List<String>) : this(EventSource.PLATFORM, tags, emptyMap())

    constructor(owner: EventSource, tag: String) : this(owner, tag, emptyMap())

    constructor(
        owner: EventSource,
        tag: String,
        extras: Map<String, Any?>
    ) : this(owner, listOf(tag), extras)

    /**
     * The value comes before the key; an existing key is overwritten, because map plus pair
     * replaces it.
     */
    fun withExtra(value: Any?, key: String): DiagnosticMetaData = copy(extras = extras + (key to value))
    fun withExtras(map: Map<String, Any?>): DiagnosticMetaData = copy(extras = extras + map)
}
