package viewutil

import android.view.View
import androidx.core.view.doOnLayout

/**
 * Shows a tooltip anchored at this view: [show] gets the view once it is laid out (at once when it
 * already is), so the tooltip can be placed against the view's bounds.
 */
fun View.showTooltip(show: (anchor: View) -> Unit) {
    doOnLayout(show)
}
