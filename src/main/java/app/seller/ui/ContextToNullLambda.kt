package app.seller.ui

import android.content.Context

/**
 * Lambda function that does nothing.
 */
object ContextToNullLambda : (Context) -> Any?{
    /**
     * Ignores the context and always returns null, so callers must accept a null result.
     */
    override fun invoke(context: Context): Any? {
       return null
    }
}
