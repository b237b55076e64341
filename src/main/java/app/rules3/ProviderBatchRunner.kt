package app.rules3

import app.rules2.QueueItem
import app.rules2.RuleSource
import app.rules2.SuspendingItemRule

/**
 * Runs one provider's batch: every value that the provider emits re-runs the batch's rule of
 * [ruleClass] for each waiting item, until the batch's job is cancelled.
 */
internal class ProviderBatchRunner(
    private val provider: RuleSource<Any, SuspendingItemRule<Any>>,
    private val batch: TaskQueue.Batch<QueueItem>,
    private val queue: TaskQueue<QueueItem>,
    private val ruleClass: Class<out SuspendingItemRule<Any>>,
) {
    suspend operator fun invoke() {
        provider.observeItems().collect(RuleFlowCollector(batch, queue, provider, ruleClass))
    }
}
