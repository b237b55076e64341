/*
 * Connects a rule provider's observed values to a RuleFlowCollector for one batch, so each emitted
 * value reruns the rule across that batch.
 */
package app.rules3

import app.rules2.QueueItem
import app.rules2.RuleSource
import app.rules2.SuspendingItemRule

internal class RuleSyncCoroutine(
	private val ruleProvider: RuleSource<Any, SuspendingItemRule<Any>>,
	private val itemsHolder: TaskQueue.Batch<QueueItem>,
	private val store: TaskQueue<QueueItem>,
	private val ruleClass: Class<out SuspendingItemRule<Any>>
) {
	suspend fun run() {
		val observeItems = ruleProvider.observeItems()
		val collector = RuleFlowCollector(
			itemsHolder, store, ruleProvider, ruleClass
		)
		// Suspends while the flow keeps emitting, so run returns only when the flow completes or
		// throws.
		observeItems.collect(collector)
	}
}
