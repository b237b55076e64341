/*
 * Returns the view binding's content view each time it is invoked, read fresh from the view.
 */
package accessibility3

import com.miroro.glass.tempo.shared.component.videocarousel.ui.view.FullScreenReelsVideoView

class BindingProvider(private val view: FullScreenReelsVideoView) : () -> Any {
    override fun invoke() = view.binding.contentView
}
