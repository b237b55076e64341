/*
 * Supplies a Context-taking function whose invoke always returns null.
 */
package app.seller.wfs2

import android.content.Context

object WfsContextLambda : Function1<Context, Any?> {
    override fun invoke(context: Context): Any? {
        return null
    }
}
