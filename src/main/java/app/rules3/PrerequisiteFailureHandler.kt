/*
 * Reports an exception raised while a prerequisite rule was being evaluated, attaching its TAG to
 * the repository factory's context; as an (Exception) -> Unit, it can be passed directly as a
 * failure callback.
 */
package app.rules3

import app.rules2.QueueItem
import app.rules2.StatusRule
import diagnostics2.Diagnostics.logException

/**
 * Logs an exception thrown while evaluating a prerequisite rule.
 */
class PrerequisiteFailureHandler(
    private val repository: TaskQueue<QueueItem>,
    private val prerequisite: StatusRule<QueueItem>
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        logException(exception, repository.factory.withExtra(prerequisite.TAG, "rule"), "Failed to evaluate prerequisite rule")
    }
}
