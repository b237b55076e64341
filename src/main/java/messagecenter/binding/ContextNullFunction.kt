/*
 * A function object that ignores the Context it is given and always returns null.
 */
package messagecenter.binding

import android.content.Context

object ContextNullFunction : (Context) -> Nothing? {
    override fun invoke(context: Context): Nothing? = null
}
