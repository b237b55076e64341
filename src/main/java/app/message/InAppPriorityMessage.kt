/*
 * Queue item that places an in-app message into a feature bucket, with its enqueue time and, by
 * default, no rules.
 */
package app.message

import app.rules2.QueueItem
import app.rules2.RuleMarker
import kotlin.collections.emptyList
import kotlin.collections.emptyMap

data class InAppPriorityMessage(
    override val id: String,
    override val tag: String?,
    override val enqueuedTimestamp: Long,
    val bucket: FeatureType,
    override val rules: List<RuleMarker> = emptyList()
) : QueueItem {
    /**
     * Always empty, whatever the message holds.
     */
    override val attributes: Map<String, Any>
        get() = emptyMap()
}
