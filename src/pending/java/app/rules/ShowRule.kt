package app.rules

import app.rules2.SuspendingItemRule
import display.DisplayType

/**
 * Base of the show rules of the message kinds: a message may show while every kind on screen is
 * one that [allowedSet] lets stay beside it. ShowRuleProvider feeds it the kinds that
 * DisplayStateTracker reports active.
 */
abstract class ShowRule(
    protected val allowedSet: Set<DisplayType>
) : SuspendingItemRule<List<DisplayType>> {
    override suspend fun evaluate(p1: List<DisplayType>?): Boolean {
        // No report yet fails; nothing on screen passes.
        val active = p1 ?: return false
        return active.distinct().all { it in allowedSet }
    }
}
