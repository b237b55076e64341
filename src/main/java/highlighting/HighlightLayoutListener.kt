package highlighting

import android.view.View
import glass.platform.ui.components.view.highlight.Highlight

/**
 * Keeps the highlight, and its bounce, on its list when the list's layout moves: e.g. a top moving
 * from 100 to 120 moves the highlight 20 down.
 */
class HighlightLayoutListener(private val highlight: Highlight) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        val dx = left - oldLeft
        val dy = top - oldTop
        highlight.translationX += dx.toFloat()
        highlight.translationY += dy.toFloat()
        highlight.shiftAnimationValues(-dx, -dy)
    }
}
