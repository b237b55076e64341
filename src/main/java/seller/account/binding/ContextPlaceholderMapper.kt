/*
 * A context-to-value function that ignores its context and always returns null.
 */
package seller.account.binding

import android.content.Context

object ContextPlaceholderMapper : (Context) -> Nothing? {
    override fun invoke(context: Context): Nothing? {
        return null
    }
}
