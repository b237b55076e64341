/*
 * Maps any Context to null, ignoring its argument.
 */
package seller.messagecenter.list

import android.content.Context

object ContextNullMapper : (Context) -> Nothing? {
    override fun invoke(context: Context): Nothing? {
        return null
    }
}
