package app.search

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hands [query] to the debouncer's action after its delay, on its scope and dispatcher. A query
 * submitted while an earlier one still waits cancels that one, so only the last of a burst runs.
 */
fun Debouncer.submit(query: String) {
    job?.cancel()
    job = scope.launch(dispatcher) {
        delay(delayMillis)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> action.invoke(query, continuation) }
    }
}
