/*
 * Adapts the drawable source into a (Context) -> Any? function that returns its icon drawable.
 */
package app.context

import android.content.Context

class ContextMapper(
    private val provider: DrawableSource
) : (Context) -> Any? {
    override fun invoke(context: Context): Any? {
        return provider.getIconDrawable(context)
    }
}
