package app.rules2

/**
 * A queued unit carrying an id, a tag, its rules and the time it was enqueued.
 */
interface QueueItem {
    val id: String
    val tag: String?
    val rules: List<@JvmWildcard RuleMarker>
    val enqueuedTimestamp: Long

    //Additional attributes associated with this [QueueItem]
    val attributes: Map<String, Any?>
}
