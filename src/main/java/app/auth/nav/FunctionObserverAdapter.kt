/*
 * Adapts a one-argument function to an Observer that forwards each value to it. Equality and
 * hashing follow the wrapped function, so two adapters around equal functions count as the same
 * observer.
 */
package app.auth.nav

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter<T>(
    val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * This returns true only for an Observer that is also a FunctionAdapter with an equal
     * delegate. hashCode uses the same function, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        var result = false
        if (other is Observer<*>) {
            if (other is FunctionAdapter) {
                result = this.function == other.getFunctionDelegate()
            }
        }
        return result
    }

    override fun hashCode(): Int = function.hashCode()
}
