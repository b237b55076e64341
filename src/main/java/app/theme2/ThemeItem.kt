/*
 * Queue item carrying a ThemeProviderId and its rules. The id defaults to a random UUID and
 * enqueuedTimestamp to the creation time.
 */
package app.theme2

import app.rules2.QueueItem
import app.rules2.RuleMarker
import java.util.UUID

data class ThemeItem(
    override val id: String = UUID.randomUUID().toString(),
    override val tag: String?,
    val themeProviderId: ThemeProviderId,
    override val enqueuedTimestamp: Long = System.currentTimeMillis(),
    override val rules: List<RuleMarker>
) : QueueItem {
    /**
     * Always an empty map, built anew on each read.
     */
    override val attributes: Map<String, Any>
        get() = mapOf()
}
