/*
 * Adapts a FragmentCallbackLambda to a LiveData Observer of any value, with equality and hash
 * taken from the wrapped callback so two wrappers of one callback compare equal.
 */
package com.miroro.glass.seller.common.search

import androidx.lifecycle.Observer
import app.auth.compromised.FragmentCallbackLambda
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class SubFilterFunctionObserver(private val function: FragmentCallbackLambda) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()
}
