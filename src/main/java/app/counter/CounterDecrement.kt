/*
 * Lowers the registry's reference counter by one on each invocation.
 */
package app.counter

import app.platform.registry.RefCounter

internal class CounterDecrement(
    private val refCounter: RefCounter
) : () -> Unit {

    override fun invoke() {
        refCounter.counter.decrementAndGet()
    }
}
