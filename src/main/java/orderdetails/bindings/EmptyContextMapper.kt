/*
 * Maps any Context to null and ignores its argument.
 */
package orderdetails.bindings

import android.content.Context

class EmptyContextMapper : (Context) -> Nothing? {
    override fun invoke(context: Context): Nothing? = null
}
