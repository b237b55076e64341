package producttile

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup

/** Visibility of the regions of a product tile. */
object TileViews {
    /**
     * Shows [view] when [visible], else hides it as GONE, so a hidden region takes no space in a
     * recycled tile. With a [sceneRoot] the change is animated within that root; the tiles pass
     * none and change at once.
     */
    @JvmStatic
    fun setVisible(view: View, sceneRoot: ViewGroup?, visible: Boolean) {
        if (sceneRoot != null) {
            TransitionManager.beginDelayedTransition(sceneRoot)
        }
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
