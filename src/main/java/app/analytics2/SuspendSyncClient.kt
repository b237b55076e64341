package app.analytics2

import app.analytics.events.AnalyticsEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A [SyncClient] written with suspend functions: [sync] processes an event (the interface's
 * start) and [stop] is the long-running sync, each run in the caller's continuation.
 */
abstract class SuspendSyncClient : SyncClient {
    abstract suspend fun sync(event: AnalyticsEvent): AnalyticsEvent

    abstract suspend fun stop()

    final override fun start(param1: AnalyticsEvent, param2: Continuation<in AnalyticsEvent>): Any? =
        suspend { sync(param1) }.startCoroutineUninterceptedOrReturn(param2)

    final override fun sync(param1: Continuation<in Unit>): Any? =
        suspend { stop() }.startCoroutineUninterceptedOrReturn(param1)
}

/** Runs the client on [event]; a null result drops the event. */
suspend fun SyncClient.process(event: AnalyticsEvent): AnalyticsEvent? =
    suspendCoroutineUninterceptedOrReturn { start(event, it) }

/** Runs the client's sync until it ends. */
suspend fun SyncClient.sync() {
    suspendCoroutineUninterceptedOrReturn<Unit> { sync(it) }
}
