package app.search

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

internal class DelayedCallback(
    private val name: String?,
    private val delayedAction: Debouncer
) {
    // Waits for the configured delay, then hands the name to the action.
    suspend fun run() {
        // A null name skips both the delay and the action.
        name?.let {
            delay(delayedAction.delayMillis)
            // The debouncer keeps its action as the compiled suspend function (String, Continuation).
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> delayedAction.action.invoke(it, continuation) }
        }
    }
}
