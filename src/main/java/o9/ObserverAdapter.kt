/*
 * Lets a plain Kotlin function act as a LiveData observer by forwarding each emitted value to it.
 */
package o9

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a LiveData observer; equality follows the wrapped function.
public class ObserverAdapter(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        var result = false
        // Any observer that is also a FunctionAdapter is compared by its delegate, so two adapters
        // wrapping the same function are equal.
        if (other is Observer<*> && other is FunctionAdapter) {
            result = function == other.functionDelegate
        }
        return result
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes the wrapped function so that adapters which are equal also hash alike.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
