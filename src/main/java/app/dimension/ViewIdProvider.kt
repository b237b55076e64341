/*
 * Builds a one-entry diagnostic map under the key viewId, holding the image view's id as resolved
 * by getResourceNameOrId.
 */
package app.dimension

import android.widget.ImageView
import viewutil.getResourceNameOrId

internal class ViewIdProvider(
    private val view: ImageView
) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> {
        val context = view.context
        val viewId = view.id
        val resourceNameOrId = context.resources.getResourceNameOrId(viewId)
        return mapOf("viewId" to resourceNameOrId)
    }
}
