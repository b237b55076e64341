/*
 * A shared function object that ignores its Context and always returns null.
 */
package seller.shipments.ui

import android.content.Context

object ContextNullLambda : (Context) -> Nothing? {
    override fun invoke(context: Context): Nothing? = null
}
