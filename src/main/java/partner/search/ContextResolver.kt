/*
 * Maps any Android Context to null, ignoring the argument entirely.
 */
package partner.search

import android.content.Context

object ContextResolver : (Context) -> Any? {
    override fun invoke(context: Context): Any? {
        return null
    }
}
