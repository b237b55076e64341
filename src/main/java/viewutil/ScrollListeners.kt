/*
 * Adds a scroll listener to a RecyclerView at most once, using a Boolean view tag as the marker.
 */
package viewutil

import androidx.recyclerview.widget.RecyclerView

fun addScrollListenerOnce(view: RecyclerView, tagId: Int, listener: RecyclerView.OnScrollListener) {
    val tag = view.getTag(tagId) ?: false

    if(tag as? Boolean == false) {
        view.setTag(tagId, true)
        view.addOnScrollListener(listener)
    }
}
