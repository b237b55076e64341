package app.challenge

import app.collector.LifecycleEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation class for managing the state machine of the [TouchSession.flushEvents] function.
 * Keeps track of its progress so the function can resume after a suspension.
 */
internal class FlushEventsContinuation(private val owner: TouchSession, completion: Continuation<Any?>?) : ContinuationImpl(
    completion
) {

    var iterator: Iterator<LifecycleEvent>? = null
    var result: Any? = null
    var event: LifecycleEvent? = null
    var stateFlags = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        result = p0
        // The sign bit tells flushEvents this is a resumption, so it reuses this continuation's
        // saved fields.
        stateFlags = stateFlags or Int.MIN_VALUE
        // Passing null for the event relies on the iterator and event stored here.
        return TouchSession.flushEvents(owner, null, this)
    }
}
