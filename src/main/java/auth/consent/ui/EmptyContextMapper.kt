/*
 * Maps any Context to null without reading it.
 */
package auth.consent.ui

import android.content.Context

object EmptyContextMapper : (Context) -> Any? {
    override fun invoke(context: Context): Any? = null
}
