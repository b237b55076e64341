/*
 * Context callback that ignores its argument and always returns null.
 */
package app.sellerhome.ui

import android.content.Context

internal object CardContextLambda : Function1<Context?, Any?> {
    override fun invoke(it: Context?): Any? = null
}
