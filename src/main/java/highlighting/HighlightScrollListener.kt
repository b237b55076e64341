package highlighting

import android.view.View
import glass.platform.ui.components.view.highlight.Highlight

/**
 * Moves the highlight, and its bounce, with the list it is anchored in. A RecyclerView reports a
 * scroll by dy as oldScrollY = -dy.
 */
class HighlightScrollListener(private val highlight: Highlight) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        highlight.translationX += oldScrollX.toFloat()
        highlight.translationY += oldScrollY.toFloat()
        highlight.shiftAnimationValues(-oldScrollX, -oldScrollY)
    }
}
