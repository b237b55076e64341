/*
 * Used as an exception callback; it logs the failure to Diagnostics, adding the rule's TAG and
 * "rule" through the owning queue's factory.
 */
package app.rules3

import app.rules2.CheckRule
import app.rules2.QueueItem
import diagnostics2.Diagnostics

/**
 * Reports an exception thrown while evaluating a static rule.
 */
internal class StaticRuleErrorHandler(
    private val owner: TaskQueue<QueueItem>,
    private val rule: CheckRule,
) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        Diagnostics.logException(
            e,
            owner.factory.withExtra(rule.TAG, "rule"),
            "Failed to evaluate static rule",
        )
    }
}
