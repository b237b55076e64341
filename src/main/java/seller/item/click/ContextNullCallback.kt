/*
 * A callback that ignores its Context and always returns null.
 */
package seller.item.click

import android.content.Context

object ContextNullCallback : Function1<Context,Nothing?>{
    override fun invoke(context: Context): Nothing? {
        return null
    }
}
