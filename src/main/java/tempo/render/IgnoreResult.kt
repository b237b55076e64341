/*
 * Callback that accepts a ContentLayoutModule and deliberately does nothing.
 */
package tempo.render

import app.paging.model.ContentLayoutModule

object IgnoreResult : (ContentLayoutModule) -> Unit {
    override fun invoke(module: ContentLayoutModule) {
    }
}
