@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState

internal object UndispatchedRunner {

    /**
     * Runs [block] directly in the caller and completes [completion] with its result.
     * Returns [COROUTINE_SUSPENDED] while the block or the coroutine's children are still running.
     */
    fun runUndispatched(
        completion: ScopeCoroutine<*>,
        receiver: ScopeCoroutine<*>,
        block: Function2<ScopeCoroutine<*>, ScopeCoroutine<*>, Any?>
    ): Any? {
        // A throw from the block becomes an exceptional completion, so the failure goes through
        // the coroutine's state.
        val invokeResult = run {
            try {
                block.invoke(receiver, completion)
            } catch (e: Throwable) {
                CompletedExceptionally(e, false)
            }
        }
        // The block suspended; the coroutine completes later through its continuation.
        if (invokeResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = completion.makeCompletingOnce(invokeResult)
        // The body finished but children are still running, so the caller must suspend.
        if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
        // Failures, including ones recorded by children, are rethrown straight to the caller.
        if (state is CompletedExceptionally) throw state.cause
        return state.unboxState()
    }
}
