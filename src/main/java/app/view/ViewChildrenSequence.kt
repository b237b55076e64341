package app.view

import android.view.View
import android.view.ViewGroup

/** The direct children of [parent], in order, read through a [ViewChildIterator]. */
class ViewChildrenSequence(private val parent: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> = ViewChildIterator(parent)
}
