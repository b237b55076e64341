/*
 * A function object that takes a Context and always returns null, whatever the context.
 */
package messagecenter.binding

import android.content.Context

object ContextNullFunctionCopy : (Context) -> Nothing? {
    override fun invoke(context: Context): Nothing? = null
}
