/*
 * Passes each value, together with the fixed context, a precomputed fold of that context and one
 * reused emit block, to withContextAndInvoke.
 */
package flowutil

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import app.rules.withContextAndInvoke

class SafeCollector<T>(
    collector: FlowCollector<T>,
    val context: CoroutineContext
) : FlowCollector<T> {
    /**
     * Computed once by folding the context from 0, then reused for every emit.
     */
    val initialValue: Any? = context.fold(0, countThreadContextElements)

    // Created once so every emit reuses the same block.
    val emitBlock: suspend (T) -> Unit = { collector.emit(it) }

    override suspend fun emit(value: T) {
        withContextAndInvoke(context, value, initialValue, emitBlock)
    }
}
