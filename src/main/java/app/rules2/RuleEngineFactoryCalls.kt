package app.rules2

import diagnostics2.DiagnosticMetaData

/**
 * The factory's call as Kotlin callers write it, with the defaults for the rest: the oldest
 * suitable item is picked first and rejected items are reported with the engine's diagnostics.
 */
fun <T : QueueItem> RuleEngineFactory.create(
    tag: String,
    data: DiagnosticMetaData,
    filterLookup: () -> ItemFilter<T>?,
    listenerLookup: () -> ItemStateListener<T>,
): RuleEngine<T> =
    create(tag, data, filterLookup, listenerLookup, EmptyComponentProvider.INSTANCE, RejectedItemReporter<T>(data, tag)) as RuleEngine<T>
