/*
 * Context callback that ignores its argument and always returns null.
 */
package app.auth.otp2

import android.content.Context

object ContextCallback : (Context) -> Any? {
    override fun invoke(context: Context): Any? {
        return null
    }
}
