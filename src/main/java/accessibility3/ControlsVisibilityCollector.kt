/*
 * Mirrors the swipe-up flow onto the swipe-up label and indicator, updating both together in the
 * view's UI context.
 */
package accessibility3

import android.view.View

import com.miroro.glass.tempo.shared.component.videocarousel.ui.view.FullScreenReelsVideoView

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

class ControlsVisibilityCollector(private val view: FullScreenReelsVideoView) {

    suspend fun collect() {
        view.swipeUpTextVisibleFlow.collect { visible ->
            withContext(view.uiContext) {
                // The last video never shows the hint: when lastVideo is true, both views become
                // GONE even if the flow emits true.
                val forNonLastVideo = !view.lastVideo && visible
                val visibility = if (forNonLastVideo) View.VISIBLE else View.GONE
                with(view.binding) {
                    swipeUpLabel.visibility = visibility
                    swipeUpIndicator.visibility = visibility
                }
            }
        }
    }
}
