/*
 * Watches the persistent provider of each persistent rule that the subject carries, and on every
 * value a provider emits, re-runs that rule for every item in the batch. Each provider is
 * collected in its own coroutine inside one channelFlow, and each finished pass sends a tick that
 * triggers a fresh decision about the subject. If any batch item fails its persistent rules, the
 * subject is rejected. Otherwise it is attached to providers when it holds commands, or reported
 * as processed.
 */
package app.rules3

import app.rules2.QueueItem
import app.rules2.RuleSatisfaction
import app.rules2.RuleSource
import app.rules2.RuleSourceFlow
import app.rules2.SuspendingItemRule
import app.rules2.SuspendingRule
import diagnostics2.Diagnostics.assertTrue
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 * Observes the persistent provider of each of the subject's persistent rules. Every emitted value
 * re-runs that rule for all items of the batch, after which the subject is either dropped,
 * attached to its providers or handed back to the handler.
 */
class RuleEvaluator(
    private val subject: QueueItem,
    private val repository: TaskQueue<QueueItem>,
    private val providers: Set<RuleSourceFlow<Any, SuspendingRule<Any>>>,
    private val bucket: TaskQueue.Batch<QueueItem>,
    private val group: RuleSatisfaction<QueueItem>,
    private val listeners: Set<RuleSource<Any, SuspendingItemRule<Any>>>, // to pass along for attach
) {

    /**
     * Suspends until every provider flow completes, because channelFlow stays open while its
     * launched child coroutines are still running.
     */
    suspend fun evaluate() {
        channelFlow {
            subject.rules
                .filterIsInstance<SuspendingRule<Any>>()
                .forEach { rule ->
                    val provider = repository.findPersistentProviderFor(providers, rule)
                    val hasProvider = provider != null
                    val message = "No persistent provider for rule ${rule.TAG}"
                    // When no provider is found, the assertion reports it and the check below
                    // launches nothing for that rule.
                    assertTrue(hasProvider, repository.providerLookup.withExtra(rule.TAG, "rule"), message)
                    if (provider != null) {
                        launch {
                            provider.observeItems().collect { value ->
                                bucket.items.forEach { item ->
                                    repository.runPersistentRule(item, rule::class.java, value)
                                }
                                send(Unit)
                            }
                        }
                    }
                }
        }.collect {
            val unsatisfied = bucket.items.any { !it.arePersistentRulesSatisfied() }
            when {
                unsatisfied -> {
                    val id = subject.id
                    // Drops the subject's pending batch entries, matched by source id, before
                    // handing the subject on.
                    repository.removeFromBatches(repository.pendingByProvider) { it.source.id == id }
                    repository.handler.onRejected(subject)
                }
                StateUtils.containsCommands(subject) -> {
                    val id = subject.id
                    repository.removeFromBatches(repository.pendingByProvider) { it.source.id == id }
                    repository.attachToProviders(subject, group, listeners)
                }
                else -> repository.handler.onProcessed(subject)
            }
        }
    }
}
