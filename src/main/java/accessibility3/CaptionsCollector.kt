/*
 * Watches the closed-captions setting and, for each value it emits, shows or hides a single help
 * caption on the view, then clears the captions five seconds later. Both caption updates and the
 * delay run in the view's UI context. Because the delay sits inside the collect block, the next
 * setting value is not handled until those five seconds have passed.
 */
package accessibility3

import com.google.android.exoplayer2.text.Cue

import app.styledtext.StringsHelper

import com.miroro.glass.tempo.shared.R
import com.miroro.glass.tempo.shared.component.videocarousel.ui.view.FullScreenReelsVideoView

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

class CaptionsCollector(private val view: FullScreenReelsVideoView) {

    /**
     * Suspends for as long as the flow keeps emitting. Cancelling the calling coroutine during the
     * delay skips the final hide, so the captions stay in whatever state the first call set.
     */
    suspend fun collect() {
        view.closedCaptionsEnabledFlow.collect { enabled ->
            withContext(view.uiContext) {
                // The cue is built with the builder's unset values spelled out (ExoPlayer's Cue
                // constructor is private); its window colour stays unset (black, not drawn).
                view.setCaptions(
                    show = enabled,
                    cues = listOf(
                        Cue.Builder()
                            .setText(StringsHelper.getString(R.string.tempo_closed_caption_help))
                            .setTextAlignment(null)
                            .setMultiRowAlignment(null)
                            .setLine(-3.4028235E38f, Int.MIN_VALUE)
                            .setLineAnchor(Int.MIN_VALUE)
                            .setPosition(-3.4028235E38f)
                            .setPositionAnchor(Int.MIN_VALUE)
                            .setTextSize(-3.4028235E38f, Int.MIN_VALUE)
                            .setSize(-3.4028235E38f)
                            .setBitmapHeight(-3.4028235E38f)
                            .setVerticalType(Int.MIN_VALUE)
                            .setShearDegrees(0.0f)
                            .build()
                    )
                )
                // Hide the captions again after five seconds
                delay(5000)
                // Runs after every emission, including a false one, so each change ends with
                // hidden captions and an empty cue list.
                view.setCaptions(false, emptyList())
            }
        }
    }
}
