/*
 * Maps an Android Context to its PageViews tracker, as a plain function object.
 */
package dalnelio

import android.content.Context
import analytics.pageview.PageViews

object ContextMapper : (Context) -> Any? {
    override fun invoke(context: Context) = PageViews.getTracker(context)
}
