package app.challenge

import app.collector.LifecycleEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation class for managing the state machine of the [TouchSession.sendEvents] function.
 * This allows the coroutine to resume from exactly where it left off after evaluating other suspend points.
 */
internal class SendEventsContinuation(private val owner: TouchSession, completion: Continuation<Any?>?) : ContinuationImpl(
    completion
) {

    var iterator: Iterator<LifecycleEvent>? = null
    var result: Any? = null
    var event: LifecycleEvent? = null
    var stateFlags = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        result = p0
        // Setting the sign bit marks this continuation as resuming, so sendEvents reuses it
        // instead of wrapping a new one.
        stateFlags = stateFlags or Int.MIN_VALUE
        // The event argument is null on resume; the saved iterator and event carry the state.
        return TouchSession.sendEvents(owner, null, this)
    }
}
