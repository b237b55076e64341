package app.auth.nav

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to an [Observer]; equal to any other adapter of the same function.
 */
class ObserverFunctionWrapper(private val function: (Any) -> Unit) : Observer<Any>, FunctionAdapter {
    override fun onChanged(t: Any) = function(t)

    /**
     * The wrapped function is exposed so that two adapters can compare what they wrap.
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers of the same function are equal, so removing an observer works with a fresh
     * wrapper.
     */
    override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    /**
     * The hash is the function's, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
