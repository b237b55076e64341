/*
 * Forwards each observed value unchanged to the wrapped function and exposes that function through
 * getFunctionDelegate, which equality depends on.
 */
package forgotpassword

import androidx.lifecycle.Observer
import kotlin.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a one-argument function to LiveData's Observer interface.
 */
class LiveDataObserverAdapter(val function: Function1<Any?, Unit>) :
  Observer<Any?>, FunctionAdapter {
  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  /**
   * Two adapters that wrap equal functions compare equal, and hashCode uses the same function, so
   * equals and hashCode agree. An Observer that is not a FunctionAdapter never equals this
   * adapter.
   */
  override fun equals(other: Any?): Boolean {
    return other is Observer<*> &&
        other is FunctionAdapter &&
        kotlin.jvm.internal.Intrinsics.areEqual(function, other.getFunctionDelegate())
  }

  override fun hashCode(): Int = function.hashCode()

  override fun getFunctionDelegate(): Function<*> = function
}
