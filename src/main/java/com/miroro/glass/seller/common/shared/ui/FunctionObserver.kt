/*
 * Lets a plain function be registered as a LiveData observer. Because equals compares the wrapped
 * functions, two wrappers around the same function count as the same observer.
 */
package com.miroro.glass.seller.common.shared.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each change to the wrapped function; equality follows
// the wrapped function.
class FunctionObserver<T>(private val function: Function1<T, Unit>) :
    Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Observer<*> -> {
                // An Observer that is not a FunctionAdapter yields a null delegate, so it never
                // compares equal.
                val delegate = (other as? FunctionAdapter)?.getFunctionDelegate()
                function == delegate
            }
            else -> false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()
}
