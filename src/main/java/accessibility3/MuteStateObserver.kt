/*
 * Keeps the player's volume and the volume button's icon and spoken label in step with
 * volumeEnabledFlow. Each emitted value is applied on view.uiContext, so the player and the button
 * are only touched from that context.
 */
package accessibility3

import android.widget.ImageView
import app.styledtext.StringsHelper
import com.miroro.glass.tempo.shared.component.videocarousel.ui.view.FullScreenReelsVideoView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

internal class MuteStateObserver(
    private val view: FullScreenReelsVideoView
) {

    /**
     * Suspends while the flow keeps emitting and ends only when it completes or the caller is
     * cancelled; collectLatest cancels an update still in progress when a newer value arrives, so
     * the last state wins.
     */
    suspend fun observe() {
        view.volumeEnabledFlow.collectLatest { volumeEnabled ->
            withContext(view.uiContext) {
                if (volumeEnabled) {
                    // 1f plays at full volume and 0f below silences it; no level in between is
                    // used.
                    view.player.setVolume(1f)
                    view.binding.volumeButton.apply {
                        scaleType = ImageView.ScaleType.CENTER
                        setImageResource(R.drawable.glass_tempo_ic_volume_on)
                        // The label names the action the button offers, so screen readers hear
                        // mute while sound is on.
                        contentDescription = StringsHelper.getString(R.string.tempo_video_mute_action_text)
                    }
                } else {
                    view.player.setVolume(0f)
                    view.binding.volumeButton.apply {
                        scaleType = ImageView.ScaleType.CENTER
                        setImageResource(R.drawable.glass_tempo_ic_volume_off)
                        contentDescription = StringsHelper.getString(R.string.tempo_video_unmute_action_text)
                    }
                }
            }
        }
    }


}
