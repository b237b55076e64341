/*
 * Shows or hides the swipe controls layout to match swipeControlsLayoutVisibleFlow, applying each
 * emitted value on view.uiContext.
 */
package accessibility3

import android.view.View
import com.miroro.glass.tempo.shared.component.videocarousel.ui.view.FullScreenReelsVideoView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

internal class OverlayVisibilityObserver(
    private val view: FullScreenReelsVideoView
) {

    suspend fun observe() {
        view.swipeControlsLayoutVisibleFlow.collectLatest { visible ->

            withContext(view.uiContext) {
                // GONE rather than INVISIBLE, so the hidden layout takes no space in its parent.
                view.binding.swipeControlsLayout.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }

}
