package app.rules3

import app.rules2.QueueItem
import app.rules2.RuleSatisfaction
import app.rules2.StatusRule
import app.collections.CollectionIndexer

/**
 * Fetches the status of one prerequisite rule and stores it in the group's non-persistent results.
 * Returns null when the rule is not part of the group.
 */
class PrerequisiteEvaluator(
    private val group: RuleSatisfaction<QueueItem>,
    private val prerequisite: StatusRule<QueueItem>,
    private val subject: QueueItem,
) {

    /**
     * A null return means the prerequisite was not found, so nothing is fetched and no slot
     * changes.
     */
    suspend operator fun invoke(): Unit? {
        val index = CollectionIndexer.indexOfOrNull(group.nonPersistentRules, prerequisite) ?: return null
        // Shares nonPersistentResults with dynamic rules; the slot index keeps them from
        // overwriting each other.
        group.nonPersistentResults[index] = prerequisite.fetchStatus()
        return Unit
    }
}
