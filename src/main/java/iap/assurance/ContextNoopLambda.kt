/*
 * A shared function object that ignores the Context it receives and always returns null.
 */
package iap.assurance

import android.content.Context

internal class ContextNoopLambda private constructor() : (Context) -> Any? {
    override fun invoke(context: Context): Any? = null

    internal companion object {
        @JvmField
        val NOOP = ContextNoopLambda()
    }
}
