/*
 * Reports an exception raised while a dynamic rule was being evaluated, attaching the rule's TAG
 * to the repository factory's context and naming the failing value in the message.
 */
package app.rules3

import app.rules2.QueueItem
import app.rules2.SuspendingItemRule
import diagnostics2.Diagnostics.logException

/**
 * Logs an exception thrown while evaluating a dynamic rule.
 */
class DynamicRuleFailureHandler(
    private val repository: TaskQueue<QueueItem>,
    private val rule: SuspendingItemRule<Any>,
    private val value: Any?,
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        logException(
            exception,
            repository.factory.withExtra(rule.TAG, "rule"),
            "Failed to evaluate dynamic rule with value $value"
        )
    }
}
