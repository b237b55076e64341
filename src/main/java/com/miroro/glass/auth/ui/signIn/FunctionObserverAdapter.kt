package com.miroro.glass.auth.ui.signIn

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; two adapters are equal when they wrap the same function.
class FunctionObserverAdapter<T>(private val f: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = f

    override fun onChanged(value: T) {
        f.invoke(value)
    }

    /**
     * Equality depends only on the wrapped function, so removing an observer through a new adapter
     * over the same function still matches. hashCode follows the same function to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) f == other.getFunctionDelegate()
        else false
    }

    override fun hashCode(): Int {
        return f.hashCode()
    }
}
