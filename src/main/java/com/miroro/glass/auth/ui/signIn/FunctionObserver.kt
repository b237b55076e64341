/*
 * Wraps a Kotlin function as a LiveData Observer whose equality and hash follow the wrapped
 * function, so wrappers around equal function references compare equal.
 */
package com.miroro.glass.auth.ui.signIn

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit?) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t as T)
    }

    override fun equals(other: Any?): Boolean {
        // Equality requires another Observer that is also a FunctionAdapter with an equal
        // delegate.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
