/*
 * Supplies null as store options for any Context passed in.
 */
package app.seller.binding

import android.content.Context

object DefaultStoreOptions : (Context) -> Any? {
    override fun invoke(context: Context): Any? {
        return null
    }
}
