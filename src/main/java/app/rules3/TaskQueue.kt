/*
 * Queues items whose rules must be met before they count as processed. Each item is scored against
 * its rules, then finished, handed to provider batches, watched by a per-item evaluator, or
 * reported as rejected. Items enter through process into a shared flow; the collector started by
 * onStart drains it and calls processItem for one item at a time. processItem gets rule sources
 * from ApiRegistry and runs each rule through runCatchingSuspend with a matching failure handler.
 * The resulting RuleSatisfaction picks the path. Pending work sits in Batch objects keyed by
 * provider or by item id, and onRuleRejected and onRuleFailed prune them.
 */
package app.rules3

import app.module3.ApiRegistry
import app.rules2.CheckRule
import app.rules2.ItemFilter
import app.rules2.ItemSelector
import app.rules2.ItemStateListener
import app.rules2.QueueItem
import app.rules2.RejectionListener
import app.rules2.RuleEngine
import app.rules2.RuleMarker
import app.rules2.RuleSatisfaction
import app.rules2.RuleSource
import app.rules2.RuleSourceFlow
import app.rules2.StatusRule
import app.rules2.SuspendingItemRule
import app.rules2.SuspendingRule
import apollo.network.CoroutineCatching
import diagnostics2.DiagnosticMetaData
import diagnostics2.Diagnostics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import logging.LogTagged
import logging.Logger2
import logging.Logger3
import tracking.DynamicRuleLambda
import app.collections.CollectionIndexer
import java.util.function.Predicate
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Rule engine and coroutine scope for items of type T. The filter, listener and selector factories
 * are called lazily, at most once each, on first use.
 */
class TaskQueue<T : QueueItem>(
    tag: String,
    internal val factory: DiagnosticMetaData,
    private val strategyFactory: () -> ItemFilter<T>?,
    private val handlerFactory: () -> ItemStateListener<T>,
    private val storeFactory: () -> ItemSelector<T>,
    private val dispatcher: RejectionListener<T>,
    parentScope: CoroutineScope,
) : RuleEngine<T>, LogTagged, CoroutineScope {
    internal val tagInfo = Logger2(tag)
    override val TAG: String
        get() = tagInfo.tag
    /**
     * Every launch in this class runs in this scope, so the Diagnostics element built from factory
     * is in each child coroutine's context.
     */
    private val scope = parentScope + Diagnostics.wrap(factory)
    /**
     * A batch stays in this map after it empties. A later attach finds it again through getOrPut,
     * and its size of one then starts a fresh runner.
     */
    internal val pendingByProvider = mutableMapOf<RuleSource<Any, SuspendingItemRule<Any>>, Batch<T>>()
    private val pendingById = mutableMapOf<String, Batch<T>>()
    /**
     * Created with no replay and no buffer, so emit waits until collectors take the item. Items
     * reach processItem only after onStart has subscribed.
     */
    private val itemFlow = MutableSharedFlow<T>()
    /**
     * The diagnostic metadata from factory with a "missingProvider" tag added, used by every
     * no-provider assertion.
     */
    internal val providerLookup: DiagnosticMetaData by lazy {
        factory.copy(tags = factory.tags + "missingProvider")
    }
    private val strategyLazy by lazy { strategyFactory() }
    private val handlerLazy by lazy { handlerFactory() }
    internal val storeLazy by lazy { storeFactory() }
    internal val handler: ItemStateListener<T>
        get() = handlerLazy

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Suspends the caller until the collector accepts the item, not until processItem has finished
     * with it.
     */
    override suspend fun process(item: T) {
        itemFlow.emit(item)
    }

    /**
     * Pruning runs in a new coroutine, so the batches may still hold the rule when this returns.
     * Each map gets its own predicate.
     */
    override fun onRuleRejected(ruleId: String) {
        launch {
            removeFromBatches(pendingByProvider, RuleIdPredicate(ruleId))
            removeFromBatches(pendingById, ItemIdPredicate(ruleId))
        }
    }

    override fun onRuleFailed(ruleId: String) {
        launch {
            removeFromBatches(pendingByProvider, ItemTagPredicate(ruleId))
            removeFromBatches(pendingById, RuleTagPredicate(ruleId))
        }
    }

    /**
     * Matching satisfactions are dropped from every batch. A batch left empty has its runner
     * cancelled and its job cleared, but the batch stays in the map.
     */
    internal fun <K> removeFromBatches(
        map: MutableMap<K, Batch<T>>,
        predicate: Predicate<in RuleSatisfaction<T>>,
    ) {
        for (batch in map.values) {
            batch.items.removeIf(predicate)
            if (batch.items.size == 0) {
                batch.job?.cancel(null)
                batch.job = null
            }
        }
    }

    /**
     * Matches on exact runtime class equality, so a provider declared for a superclass is not
     * found. If several match, the set's iteration order decides.
     */
    private fun findProviderFor(
        providers: Set<RuleSource<Any, SuspendingItemRule<Any>>>,
        rule: SuspendingItemRule<Any>,
    ): RuleSource<Any, SuspendingItemRule<Any>>? {
        return providers.firstOrNull { provider ->
            provider.ruleClass == rule.javaClass
        }
    }

    internal fun findPersistentProviderFor(
        providers: Set<RuleSourceFlow<Any, SuspendingRule<Any>>>,
        rule: SuspendingRule<Any>,
    ): RuleSourceFlow<Any, SuspendingRule<Any>>? {
        return providers.firstOrNull { provider ->
            provider.ruleClass == rule.javaClass
        }
    }

    /**
     * Only SuspendingItemRule entries of the item are attached; other rule kinds are skipped here.
     */
    internal fun attachToProviders(
        item: T,
        satisfaction: RuleSatisfaction<T>,
        providers: Set<RuleSource<Any, SuspendingItemRule<Any>>>,
    ) {
        val ruleList = item.rules.filterIsInstance<SuspendingItemRule<Any>>()
        for (rule in ruleList) {
            val provider = findProviderFor(providers, rule)
            Diagnostics.assertTrue(provider != null, providerLookup.withExtra(rule.TAG, "rule"),
                "No provider for rule ${rule.TAG}")
            if (provider != null) {
                val batch = pendingByProvider.getOrPut(provider) { Batch() }
                batch.items.add(satisfaction)
                // A runner is launched only when the batch goes from empty to one entry. For
                // example, two items whose rules share a provider: the first creates the batch and
                // its job, and the second joins at size two without a new job.
                if (batch.items.size == 1) {
                    val ruleClass = rule.javaClass
                    batch.job = launch {
                        ProviderBatchRunner(provider, batch as Batch<QueueItem>, this@TaskQueue as TaskQueue<QueueItem>, ruleClass).invoke()
                    }
                }
            }
        }
    }

    internal suspend fun runRule(
        satisfaction: RuleSatisfaction<T>,
        ruleClass: Class<*>,
        value: Any?,
    ): Any? {
        // filterIsInstance also accepts subclasses of ruleClass, and first() throws if the item
        // holds no such rule.
        val rule = satisfaction.source.rules.filterIsInstance(ruleClass).first() as SuspendingItemRule<Any>
        return CoroutineCatching.runCatchingSuspend(
            DynamicRuleEvaluator(satisfaction as RuleSatisfaction<QueueItem>, rule, value)::invoke,
            DynamicRuleFailureHandler(this as TaskQueue<QueueItem>, rule, value),
        )
    }

    internal suspend fun runPersistentRule(
        satisfaction: RuleSatisfaction<T>,
        ruleClass: Class<*>,
        value: Any?,
    ): Any? {
        val rule = satisfaction.source.rules.filterIsInstance(ruleClass).first() as SuspendingRule<Any>
        // Same flow as runRule, for persistent rules, with a DynamicRuleLambda as the failure
        // handler.
        return CoroutineCatching.runCatchingSuspend(
            ListRuleEvaluator(satisfaction as RuleSatisfaction<QueueItem>, rule, value)::invoke,
            DynamicRuleLambda(this, rule, value, 1),
        )
    }

    // A status rule blocks while neither its non-persistent nor its persistent result is true.
    private fun isBlocking(
        rule: RuleMarker,
        satisfaction: RuleSatisfaction<T>,
    ): Boolean {
        if (rule !is StatusRule<*>) return false
        // A rule missing from either list is never treated as blocking. A missing or false result
        // at a found index counts as not true.
        val nonPersistentIndex = CollectionIndexer.indexOfOrNull(satisfaction.nonPersistentRules, rule) ?: return false
        val persistentIndex = CollectionIndexer.indexOfOrNull(satisfaction.persistentRules, rule) ?: return false
        val nonPersistentResult = satisfaction.nonPersistentResults.getOrNull(nonPersistentIndex)
        val persistentResult = satisfaction.persistentResults.getOrNull(persistentIndex)
        return nonPersistentResult != true && persistentResult != true
    }

    private suspend fun processItem(item: T) {
        val satisfaction = RuleSatisfaction<T>(item)
        val providers = ApiRegistry.getCapabilities(RuleSource::class.java) as Set<RuleSource<Any, SuspendingItemRule<Any>>>
        val flowProviders = ApiRegistry.getCapabilities(RuleSourceFlow::class.java) as Set<RuleSourceFlow<Any, SuspendingRule<Any>>>
        // persistentOnly is true only when the item has no CheckRule and at least one
        // SuspendingRule.
        var persistentOnly = false
        val noCheckRules = !item.rules.any { rule -> rule is CheckRule }
        if (noCheckRules) {
            persistentOnly = item.rules.any { rule -> rule is SuspendingRule<*> }
        }
        var useStrategy = false
        // useStrategy also requires no CheckRule, plus commands found by
        // StateUtils.containsCommands.
        if (!item.rules.any { it is CheckRule } && StateUtils.containsCommands(item)) {
            useStrategy = true
        }

        // Rules are evaluated in order, one after another. A rule that fits several branches takes
        // the first matching one, so StatusRule is checked before CheckRule.
        for (rule in item.rules) {
            when (rule) {
                is StatusRule<*> -> {
                    CoroutineCatching.runCatchingSuspend(
                        PrerequisiteEvaluator(satisfaction as RuleSatisfaction<QueueItem>, rule as StatusRule<QueueItem>, item)::invoke,
                        PrerequisiteFailureHandler(this as TaskQueue<QueueItem>, rule),
                    )
                }
                is CheckRule -> {
                    CoroutineCatching.runCatchingSuspend(
                        ClassIndexLookup(satisfaction as RuleSatisfaction<QueueItem>, rule),
                        StaticRuleErrorHandler(this as TaskQueue<QueueItem>, rule),
                    )
                }
                is SuspendingItemRule<*> -> {
                    val ruleClass = rule as SuspendingItemRule<Any>
                    val provider = findProviderFor(providers, ruleClass)
                    Diagnostics.assertTrue(
                        provider != null,
                        providerLookup.withExtra(ruleClass.TAG, "rule"),
                        "No provider for rule ${ruleClass.TAG}",
                    )
                    if (provider != null) {
                        val clsF = ruleClass.javaClass
                        // Waits at most 1000 ms for the provider's first item. A timeout or an
                        // empty flow gives null, which runRule still receives. The wait also holds
                        // back the next queued item.
                        val inp = withTimeoutOrNull(1000L) { provider.observeItems().firstOrNull() }
                        runRule(satisfaction, clsF, inp)
                    }
                }
                is SuspendingRule<*> -> {
                    val ruleClass2 = rule as SuspendingRule<Any>
                    val persistProvider = findPersistentProviderFor(flowProviders, ruleClass2)
                    Diagnostics.assertTrue(
                        persistProvider != null,
                        providerLookup.withExtra(ruleClass2.TAG, "rule"),
                        "No persistent provider for rule ${ruleClass2.TAG}",
                    )
                    if (persistProvider != null) {
                        val clsF = ruleClass2.javaClass
                        val inp = withTimeoutOrNull(1000L) { persistProvider.observeItems().firstOrNull() }
                        runPersistentRule(satisfaction, clsF, inp)
                    }
                }
                else -> throw IllegalArgumentException("Rule ${rule.TAG} is of an unknown type")
            }
        }

        Logger3.log(tagInfo.tag, "Item enqueued: $satisfaction")
        // Items whose persistent rules are met and that are not persistentOnly go straight to
        // onProcessed. The rest continue to the blocking check.
        if (!satisfaction.arePersistentRulesSatisfied() || persistentOnly) {
            var found = false
            for (r in satisfaction.source.rules) {
                if (isBlocking(r, satisfaction)) {
                    found = true
                    break
                }
            }
            if (!found && persistentOnly) {
                val batch = pendingById[item.id]
                // When a live per-item evaluator exists, the item is re-attached to provider
                // batches only once all its rules are satisfied; otherwise nothing changes.
                if (batch != null && batch.job != null) {
                    if (satisfaction.areAllRulesSatisfied()) {
                        val id = item.id
                        removeFromBatches(pendingByProvider, RuleIdPredicate(id))
                        attachToProviders(item, satisfaction, providers)
                    }
                } else {
                    val newBatch = Batch<T>()
                    // Replaces any earlier entry for this id whose job had been cleared. The new
                    // evaluator owns the batch.
                    pendingById[item.id] = newBatch
                    newBatch.items.add(satisfaction)
                    newBatch.job = launch {
                        RuleEvaluator(item, this@TaskQueue as TaskQueue<QueueItem>, flowProviders, newBatch as Batch<QueueItem>, satisfaction as RuleSatisfaction<QueueItem>, providers).evaluate()
                    }
                }
                return
            }
            if (!found && useStrategy) {
                val strategy = strategyLazy
                val rejected = if (strategy != null) {
                    // Collects the source items of all provider batches. Emptied batches add
                    // nothing.
                    val existingRules = pendingByProvider.values.flatMap { b: Batch<T> ->
                        b.items.map { rs -> rs.source }
                    }
                    // A missing strategy accepts every item.
                    !strategy.accepts(existingRules, item)
                } else {
                    false
                }
                val accepted = !rejected
                val msg = "ItemQueueingStrategy(${strategyLazy?.TAG}) prevents enqueuing item ($item)"
                // Fires a diagnostic with msg only when the strategy rejected the item. Either
                // way, the method returns without notifying dispatcher or handler.
                Diagnostics.assertTrue(accepted, factory, msg)
                if (accepted) {
                    attachToProviders(item, satisfaction, providers)
                }
                return
            }
            // Reached when a blocking status rule was found, or when neither flag applies.
            dispatcher.onRejected(item, satisfaction)
            handler.onQueued(item)
        } else {
            handler.onProcessed(item)
        }
    }

    override fun onStart() {
        launch {
            // processItem runs inside collect, so items are handled strictly one at a time. Each
            // onStart call adds another collector, and the shared flow gives every item to each
            // one.
            itemFlow.collect { processItem(it) }
        }
    }

    class Batch<T : QueueItem> {
        val items: MutableList<RuleSatisfaction<T>> = mutableListOf()
        /**
         * Null when no runner is active, either never started or cleared after the batch emptied.
         */
        var job: Job? = null
    }
}
