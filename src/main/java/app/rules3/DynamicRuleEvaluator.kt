package app.rules3

import app.rules2.QueueItem
import app.rules2.RuleSatisfaction
import app.rules2.SuspendingItemRule
import app.collections.CollectionIndexer

/**
 * Evaluates one dynamic rule and stores the result in the group's non-persistent results.
 * Returns null when the rule is not part of the group.
 */
class DynamicRuleEvaluator(
    private val group: RuleSatisfaction<QueueItem>,
    private val rule: SuspendingItemRule<Any>,
    private val value: Any?,
) {

    /**
     * A null return means the rule was not found; Unit means its result slot was overwritten.
     */
    suspend operator fun invoke(): Unit? {
        val index = CollectionIndexer.indexOfOrNull(group.nonPersistentRules, rule) ?: return null
        // Results are stored by position, so they line up with nonPersistentRules only while both
        // lists keep the same order.
        group.nonPersistentResults[index] = rule.evaluate(value)
        return Unit
    }
}
