package ui.binding2

import android.content.Context

// Provides no value for any context.
object ContextNullFunction : Function1<Context, ListItem2?> {
    /**
     * Always returns null, whatever context is given.
     */
    override fun invoke(context: Context): ListItem2? {
        return null
    }
}
