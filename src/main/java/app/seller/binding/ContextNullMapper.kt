/*
 * Maps any Context to null, ignoring the context given.
 */
package app.seller.binding

import android.content.Context

object ContextNullMapper : (Context) -> String? {
    override fun invoke(context: Context): String? {
        return null
    }
}
