/*
 * Holds coroutine helpers for the rules; the file-wide suppression lets this file call the
 * internal thread-context functions of kotlinx.coroutines.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.rules

import android.view.View
import flowutil.ContinuationWrapper
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass

/**
 * Runs [block] with [value] in [ctx] without dispatching, restoring the thread context afterwards
 */
internal suspend fun <T, R> withContextAndInvoke(
    ctx: CoroutineContext,
    value: T,
    countOrElement: Any?,
    block: suspend (T) -> R,
): R = suspendCoroutineUninterceptedOrReturn { continuation ->
    val oldState = updateThreadContext(ctx, countOrElement)
    try {
        // Starts block on the current thread without dispatching and returns either its result or
        // the suspend marker; resumption goes through ContinuationWrapper with ctx.
        block.startCoroutineUninterceptedOrReturn(value, ContinuationWrapper(continuation, ctx))
    } finally {
        // Runs even when block throws or suspends, so the old thread context is always put back.
        restoreThreadContext(ctx, oldState)
    }
}

/**
 * Walks up the parent chain, starting with the view itself, and returns null once a parent is not
 * a View.
 */
internal fun View.findAncestorOfClass(kc: KClass<*>): View? {
    if (kc.isInstance(this)) return this
    return (parent as? View)?.findAncestorOfClass(kc)
}
