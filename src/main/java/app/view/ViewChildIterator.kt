/*
 * Walks a ViewGroup's children by index and lets the caller remove the child just returned.
 */
package app.view

import android.view.View
import android.view.ViewGroup

class ViewChildIterator(val parent: ViewGroup): MutableIterator<View> {
    var position = 0

    override fun hasNext(): Boolean = position < parent.childCount

    override fun next(): View = parent.getChildAt(position++) ?: throw IndexOutOfBoundsException()

    /**
     * Must follow a next() call; stepping back lets the next call return the child that shifted
     * into the freed index.
     */
    override fun remove() =
        parent.removeViewAt(--position)
}
