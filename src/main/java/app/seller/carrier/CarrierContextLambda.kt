package app.seller.carrier

import android.content.Context

/**
 * Ignores the context and always yields null.
 */
object CarrierContextLambda : Function1<Context, Any?> {
    override fun invoke(context: Context): Any? {
        return null
    }
}
