/*
 * Handles each value a rule provider emits. It reruns the rule class against every satisfaction in
 * the batch and logs the change. The store's selector then picks one item whose rules are all
 * satisfied, passes it to the handler, and filters the pending batches by its id.
 */
package app.rules3

import logging.Logger3
import app.rules2.ItemSelector
import app.rules2.QueueItem
import app.rules2.RuleSource
import app.rules2.SuspendingItemRule
import kotlinx.coroutines.flow.FlowCollector

internal class RuleFlowCollector(
	private val batch: TaskQueue.Batch<QueueItem>,
	private val store: TaskQueue<QueueItem>,
	private val ruleProvider: RuleSource<Any, SuspendingItemRule<Any>>,
	private val ruleClass: Class<out SuspendingItemRule<Any>>
) : FlowCollector<Any?> {

	@Suppress("UNCHECKED_CAST")
	override suspend fun emit(value: Any?) {
		// Because this is a set, an item reached through several satisfactions is gathered only
		// once.
		val rulesSatisfied = mutableSetOf<QueueItem>()
		batch.items.forEach {
			store.runRule(it, ruleClass, value)
			if (it.areAllRulesSatisfied()) {
				rulesSatisfied.add(it.source)
			}
		}

		Logger3.log(
			store.tagInfo.tag,
			"Rule provider ${ruleProvider.TAG} changed value to $value. Affected items:\n" +
					batch.items.joinToString(separator = "\n", transform = RuleItemDescriber.instance)
		)

		// If select returns null, nothing is handled or removed.
		rulesSatisfied.select()?.let { item ->
			store.handler.onProcessed(item)

			store.removeFromBatches(
				store.pendingByProvider,
				RuleIdPredicate(item.id)
			)
		}
	}

	/**
	 * storeLazy is cast to ItemSelector without a check, so any other type fails here.
	 */
	@Suppress("UNCHECKED_CAST")
	private fun Set<QueueItem>.select() =
		(store.storeLazy as ItemSelector<QueueItem>).select(this)
}
