/*
 * Accepts a context, ignores it, and always returns null.
 */
package accessibility.button

import android.content.Context

object ContextlessCallback : Function1<Context, Any?> {
    override fun invoke(context: Context): Any? {
        return null
    }
}
