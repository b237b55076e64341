package views

import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.view.ScrollingView

/**
 * The first scrolling view found in this view's hierarchy, this view first and then its
 * descendants depth-first, or null when the hierarchy holds none.
 */
fun View.findScrollable(): View? {
    if (this is ScrollingView || this is ScrollView || this is HorizontalScrollView) {
        return this
    }
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i)?.findScrollable()?.let { return it }
        }
    }
    return null
}
