/*
 * Lets a coroutine run under a supplied context while each resume still reaches the wrapped
 * continuation.
 */
package flowutil

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/** Continuation that reports its own context and hands resumption to [delegate]. */
class ContinuationWrapper<T>(
    val delegate: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T>, CoroutineStackFrame {
    /**
     * Links debug stack walks to the delegate, or ends the chain when the delegate is not a stack
     * frame.
     */
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    /**
     * Returning null keeps this wrapper out of stack traces.
     */
    override fun getStackTraceElement(): StackTraceElement? = null

    override fun resumeWith(result: Result<T>) {
        delegate.resumeWith(result)
    }
}
