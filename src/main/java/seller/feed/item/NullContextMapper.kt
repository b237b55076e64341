/*
 * Maps any context to null and ignores the argument.
 */
package seller.feed.item

import android.content.Context

object NullContextMapper : (Context) -> Any? {
    override fun invoke(context: Context): Any? {
        return null
    }
}
