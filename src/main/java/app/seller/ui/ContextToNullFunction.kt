package app.seller.ui

import android.content.Context

/**
 * Lambda function that does nothing.
 */
object ContextToNullFunction : (Context) -> Any? {
    /**
     * Same contract as the block form: the context is unused and the result is always null.
     */
    override fun invoke(context: Context): Any? = null
}
