package accessibility3

import A3.b_2

import app.styledtext.StringsHelper

import com.miroro.glass.tempo.shared.R
import com.miroro.glass.tempo.shared.component.videocarousel.ui.view.FullScreenReelsVideoView

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

class CaptionsCollector(private val view: FullScreenReelsVideoView) {

    /**
     * Suspends while the flow keeps emitting. Each emission, including its five second delay, is
     * handled fully before the next one is taken.
     */
    suspend fun collect() {
        view.closedCaptionsEnabledFlow.collect { enabled ->
            withContext(view.uiContext) {
                // The style values are passed as they stand and must stay in the order the style
                // constructor expects.
                view.setCaptions(
                    enabled = enabled,
                    styles = listOf(
                        b_2(
                            StringsHelper.getString(R.string.tempo_closed_caption_help),
                            null,
                            null,
                            null,
                            -3.4028235E38f,
                            Int.MIN_VALUE,
                            Int.MIN_VALUE,
                            -3.4028235E38f,
                            Int.MIN_VALUE,
                            Int.MIN_VALUE,
                            -3.4028235E38f,
                            -3.4028235E38f,
                            -3.4028235E38f,
                            false,
                            -16777216,
                            Int.MIN_VALUE,
                            0.0f
                        )
                    )
                )
                // Hide the captions again after five seconds
                delay(5000)
                // This runs whatever value came in, so captions end up off after every emission,
                // even an enabled one.
                view.setCaptions(false, emptyList())
            }
        }
    }
}
