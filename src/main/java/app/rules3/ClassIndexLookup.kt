package app.rules3

import app.rules2.CheckRule
import app.rules2.QueueItem
import app.rules2.RuleSatisfaction

/**
 * Finds the index of a [CheckRule] whose runtime class matches [target],
 * then stores the result at that index in [source]'s non-persistent results.
 */
internal class ClassIndexLookup(
    private val source: RuleSatisfaction<QueueItem>,
    private val target: CheckRule,
) : suspend () -> Unit {

    /**
     * Matches on exact runtime class, so a subclass of the target's class does not count as a
     * match.
     */
    override suspend fun invoke() {
        val index: Int = source.nonPersistentRules
            .indexOfFirst { it.javaClass == target.javaClass }
        // Precondition: a rule of the target's class must be in nonPersistentRules, since
        // indexOfFirst yields -1 otherwise.
        source.nonPersistentResults[index] = target.check()
    }
}
