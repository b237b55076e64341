package app.rules3

import app.rules2.QueueItem
import app.rules2.RuleSatisfaction
import app.rules2.SuspendingRule
import app.collections.CollectionIndexer

/**
 * Evaluates one persistent rule and stores the result in the group's persistent results.
 * Returns null when the rule is not part of the group.
 */
class ListRuleEvaluator(
    private val group: RuleSatisfaction<QueueItem>,
    private val rule: SuspendingRule<Any>,
    private val value: Any?,
) {

    /**
     * A null return means the rule was not found; Unit means its result slot was overwritten.
     */
    suspend operator fun invoke(): Unit? {
        val index = CollectionIndexer.indexOfOrNull(group.persistentRules, rule) ?: return null
        // The slot is matched by position, so persistentResults must keep the same order as
        // persistentRules.
        group.persistentResults[index] = rule.evaluate(value)
        return Unit
    }
}
