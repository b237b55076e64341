/*
 * Acts as a scroll-direction callback for a TempoRenderEngine: when its hideOnMainContentScroll
 * flag is set, an UP scroll hides headerLayout and sets the content's top margin to 0, and a DOWN
 * scroll shows it again and restores the margin to the header's measured height.
 */
package glass.platform.tempo.components.widget.ui.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import tempo.render.ScrollDirection

internal class TempoRenderEngineReference(private val ref: TempoRenderEngine) : (ScrollDirection) -> Unit {

    override fun invoke(direction: ScrollDirection) {
        if (!ref.hideOnMainContentScroll) {
            return
        }

        ref.binding.run {
            val footerView = headerLayout
            if (footerView.visibility == View.VISIBLE && direction == ScrollDirection.UP) {
                footerView.visibility = View.GONE
                (contentLayout.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
            } else if (footerView.visibility != View.VISIBLE && direction == ScrollDirection.DOWN) {
                footerView.visibility = View.VISIBLE
                val params = contentLayout.layoutParams as ConstraintLayout.LayoutParams
                // keep the content below the footer again
                val measuredHeight = footerView.measuredHeight
                // The margin is written only when it differs, e.g. a 48px header with topMargin
                // already 48 leaves the params as they are.
                if (params.topMargin != measuredHeight) {
                    params.topMargin = measuredHeight
                }
            }
        }
    }
}
