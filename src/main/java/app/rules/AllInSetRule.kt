package app.rules

import app.callout2.MessageType
import app.rules2.SuspendingItemRule

/**
 * Base rule:
 * Passes when list is non-null and every element is a member of allowedSet.
 */
abstract class AllInSetRule(
    protected val allowedSet: Set<MessageType>
) : SuspendingItemRule<List<MessageType>> {
    override suspend fun evaluate(data: List<MessageType>?): Boolean {
        // Null input fails, while an empty list passes because all() holds over no elements.
        val items = data ?: return false
        return items.distinct().all { it in allowedSet }
    }
}
