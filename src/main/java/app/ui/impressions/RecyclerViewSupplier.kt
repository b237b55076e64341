/*
 * Returns the same RecyclerView and content module as a pair on every invocation.
 */
package app.ui.impressions

import androidx.recyclerview.widget.RecyclerView
import marker2.ContentModule

class RecyclerViewSupplier(
    private val recyclerView: RecyclerView,
    private val item: ContentModule
) : () -> Pair<RecyclerView, ContentModule>? {
    override fun invoke() = recyclerView to item
}
