package app.auth.nav

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter to route LiveData observer calls to a single function.
 */
class FunctionObserverAdapter(val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        callback(value)
    }

    // Adapters wrapping the same function compare equal.
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return callback == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = callback

    /**
     * Hashes the wrapped function so the hash agrees with equals.
     */
    override fun hashCode(): Int = callback.hashCode()
}
