package insights.module

import analytics3.EventSink

/**
 * The event sink that the insights module registers; EventSink declares no members of its own.
 */
internal class IdentityStateCollector : EventSink
