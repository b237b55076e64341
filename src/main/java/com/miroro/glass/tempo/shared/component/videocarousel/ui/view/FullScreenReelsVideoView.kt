/*
 * A ConstraintLayout that plays one reel full screen through the ExoPlayer reached via
 * videoController, with a scrubbable time bar, remaining-time text, a play/pause icon and a
 * caption line. setVideoData stores the carousel position, analytics callbacks and four
 * StateFlows. onAttachedToWindow then starts coroutines in scope that poll progress and collect
 * those flows, and onDetachedFromWindow reports the playback position and cancels each job. Every
 * launch goes through scope?, so scope must be set before attach or nothing runs, and
 * videoController must be initialized before any use of player.
 */
package com.miroro.glass.tempo.shared.component.videocarousel.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.text.Cue as CaptionStyle
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar
import app.view.binding.FullScreenReelsBinding
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import accessibility3.CaptionsCollector
import accessibility3.CarouselAdapterBase
import accessibility3.ControlsVisibilityCollector
import accessibility3.MuteStateObserver
import accessibility3.NoOpBooleanLongListener
import accessibility3.NoOpLongListener
import accessibility3.OverlayVisibilityObserver
import app.spans.RoundedBackgroundSpan
import app.tracking3.VideoCarouselTile

/** A full screen video player view used in the reels video carousel. */
class FullScreenReelsVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), TimeBar.OnScrubListener {

    /**
     * Carousel index of this page, taken from the position argument of setVideoData.
     */
    @VisibleForTesting
    var positionIndex = 0

    /**
     * Stays a no-op until setVideoData replaces it; called on detach with the player's current
     * position.
     */
    @VisibleForTesting
    var onVideoEndedAnalytics: (videoPosition: Long) -> Unit = NoOpLongListener
    /**
     * Called from onScrubStop with the drag direction and the position where the drag began.
     */
    @VisibleForTesting
    var onScrubberDraggedAnalytics: (forward: Boolean, metrics: Long) -> Unit = NoOpBooleanLongListener

    @VisibleForTesting
    internal val binding: FullScreenReelsBinding = FullScreenReelsBinding.inflate(LayoutInflater.from(context), this, true)
    @VisibleForTesting
    lateinit var videoController: CarouselAdapterBase

    @VisibleForTesting
    val timeBar: DefaultTimeBar by lazy { binding.timeBar }

    /**
     * When null, every launch returns a null job and none of the collectors, timers or progress
     * updates run.
     */
    var scope: CoroutineScope? = null
    lateinit var volumeEnabledFlow: StateFlow<Boolean>
    lateinit var closedCaptionsEnabledFlow: StateFlow<Boolean>
    lateinit var swipeControlsLayoutVisibleFlow: StateFlow<Boolean>
    lateinit var swipeUpTextVisibleFlow: StateFlow<Boolean>
    /**
     * Each job is kept so it can be cancelled before a relaunch and on detach, which keeps one
     * collector per flow across repeated attaches.
     */
    @VisibleForTesting
    var soundJob: Job? = null
    @VisibleForTesting
    var closedCaptionsJob: Job? = null
    @VisibleForTesting
    var swipeControlsLayoutJob: Job? = null
    @VisibleForTesting
    var showSwipeUpTextJob: Job? = null
    @VisibleForTesting
    var noClosedCaptionsJob: Job? = null
    @VisibleForTesting
    var updateProgressJob: Job? = null
    /**
     * Decides in onAttachedToWindow whether restartCaptionCollection or CaptionsCollector is
     * started.
     */
    @VisibleForTesting
    var hasClosedCaptions: Boolean = false
    var lastVideo = false

    @VisibleForTesting
    val player: ExoPlayer
        /**
         * Resolved on every access rather than cached, so it follows whatever videoController
         * currently holds.
         */
        @SuppressLint("VisibleForTests") get() = videoController.state.format

    /**
     * Recorded by onScrubStart and compared against the final position in onScrubStop.
     */
    @VisibleForTesting
    var scrubberStartPosition = 0L
    internal val uiContext = Dispatchers.Main
    private val ioContext = Dispatchers.IO
    @VisibleForTesting
    lateinit var exoPlayerListener: Player.Listener
    /**
     * Starts true, so the first focus gain resumes a ready player.
     */
    private var resumePlayOnWindowFocus = true
    private var hidePauseIconJob: Job? = null

    @VisibleForTesting
    var cues: List<CaptionStyle> = emptyList()

    @SuppressLint("VisibleForTests")
    fun setVideoData(
        videoCarouselTile: VideoCarouselTile,
        exoPlayer: ExoPlayer,
        isVolumeEnabledFlow: StateFlow<Boolean>,
        isClosedCaptionsEnabledFlow: StateFlow<Boolean>,
        isSwipeControlsLayoutVisibleFlow: StateFlow<Boolean>,
        isSwipeUpTextVisibleFlow: StateFlow<Boolean>,
        onVolumeUpdateCallback: (isVolumeMuted: Boolean, metrics: Long) -> Unit,
        onVideoFinishedToEndCallback: (playerIndex: Int) -> Unit,
        onSwipeRequested: (index: Int) -> Unit,
        onMoreClickAnalytics: (metrics: Long) -> Unit,
        onPlayOrPauseClickAnalytics: (playing: Boolean, metrics: Long) -> Unit,
        onVideoEndedAnalytics: (videoPosition: Long) -> Unit,
        onOverlayViewAnalytics: (fragment: Fragment, metrics: Long) -> Unit,
        onClosedCaptionsButtonClickAnalytics: (enabled: Boolean, metrics: Long) -> Unit,
        onSwipeControlsButtonClickAnalytics: (enabled: Boolean, metrics: Long) -> Unit,
        onMoreDialogCloseButtonClickAnalytics: (metrics: Long) -> Unit,
        onSwipeUpButtonClickAnalytics: (metrics: Long) -> Unit,
        onSwipeDownButtonClickAnalytics: (metrics: Long) -> Unit,
        onScrubberDraggedAnalytics: (forward: Boolean, metrics: Long) -> Unit,
        position: Int,
        isLastVideo: Boolean
    ) {
        // Clears cues left from a previously bound video so they are not shown for the new one.
        cues = emptyList()
        positionIndex = position

        this.onVideoEndedAnalytics = onVideoEndedAnalytics
        this.onScrubberDraggedAnalytics = onScrubberDraggedAnalytics

        volumeEnabledFlow = isVolumeEnabledFlow
        closedCaptionsEnabledFlow = isClosedCaptionsEnabledFlow
        swipeControlsLayoutVisibleFlow = isSwipeControlsLayoutVisibleFlow
        swipeUpTextVisibleFlow = isSwipeUpTextVisibleFlow

        lastVideo = isLastVideo

        // Setup always stops here with a NullPointerException.
        throw NullPointerException()
    }

    /**
     * Cancels any pending hide so the play icon stays on screen.
     */
    fun setPlayIcon() {
        with(binding.playPauseIcon) {
            hidePauseIconJob?.cancel()
            setImageResource(R.drawable.ic_ads_play)
            isVisible = true
        }
    }

    /**
     * Shows the pause icon for 1000 ms and then hides it; cancelling the previous timer stops an
     * older one from hiding the icon early.
     */
    fun setPauseIcon() {
        with(binding.playPauseIcon) {
            setImageResource(R.drawable.ic_ads_pause)
            isVisible = true
            hidePauseIconJob?.cancel()
            hidePauseIconJob = scope?.launch(uiContext) {
                delay(1000)
                isVisible = false
            }
        }
    }

    /**
     * Seeks to the drop point and resumes playback even when canceled is true. For example, a drag
     * from 10000 to 4000 gives a difference of -6000, so isForward is false and 10000 is reported.
     * Equal positions report nothing.
     */
    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        player.seekTo(position)
        timeBar.setPosition(position)
        player.play()
        binding.playPauseIcon.isVisible = false
        if (position != scrubberStartPosition) {
            val isForward = (position - scrubberStartPosition) > 0
            onScrubberDraggedAnalytics(isForward, scrubberStartPosition)
        }
    }

    /**
     * Restarts listening for caption changes when the video has closed captions.
     */
    fun restartCaptionCollection(cues: List<CaptionStyle>) {
        // Collection runs on IO and hops to the main dispatcher for view updates; the cues
        // argument, not the field, is captured for every emission.
        if (hasClosedCaptions) {
            closedCaptionsJob?.cancel()
            closedCaptionsJob = scope?.launch(ioContext) {
                closedCaptionsEnabledFlow.collectLatest {
                    withContext(uiContext) {
                        setCaptions(it, cues)
                    }
                }
            }
        }
    }


    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        scrubberStartPosition = position
    }

    /**
     * The do-while renders at least once even when paused, then stops as soon as isPlaying is
     * false, so it must be called again to resume. For example, duration 125000 and position 20000
     * leave 105000 ms, shown as "01:45". Minutes wrap at 60, so 3700000 ms shows "01:40". A
     * negative remainder, such as when ExoPlayer reports an unknown duration as C.TIME_UNSET,
     * shows "00:00".
     */
    fun startProgressUpdates() {
        updateProgressJob?.cancel()
        updateProgressJob =
            scope?.launch(uiContext) {
                do {
                    player.apply {
                        val currentRemainingTime = duration - currentPosition
                        with(binding.timeText) {
                            if (currentRemainingTime < 0) {
                                text = "00:00"
                            } else {
                                text = String.format(
                                    Locale.US,
                                    "%02d:%02d",
                                    TimeUnit.MILLISECONDS.toMinutes(currentRemainingTime) % TimeUnit.HOURS.toMinutes(1),
                                    TimeUnit.MILLISECONDS.toSeconds(currentRemainingTime) % TimeUnit.MINUTES.toSeconds(1)
                                )
                            }
                        }
                        timeBar.setDuration(duration)
                        timeBar.setPosition(currentPosition)
                    }
                    // Waits one second off the main thread, then resumes on uiContext for the next
                    // update.
                    withContext(ioContext) {
                        delay(1000)
                    }
                } while (player.isPlaying)
            }
    }

    /**
     * Seeks on every move so the shown frame follows the thumb during the drag.
     */
    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        player.seekTo(position)
    }

    /**
     * Each job is cancelled before it is relaunched, so re-attaching does not stack duplicate
     * collectors.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startProgressUpdates()
        soundJob?.cancel()
        soundJob = scope?.launch(ioContext) { MuteStateObserver(this@FullScreenReelsVideoView).observe() }

        restartCaptionCollection(cues)

        showSwipeUpTextJob?.cancel()
        showSwipeUpTextJob = scope?.launch(ioContext) { ControlsVisibilityCollector(this@FullScreenReelsVideoView).collect() }

        // Without captions, CaptionsCollector runs instead of the caption flow collection started
        // just above.
        if (!hasClosedCaptions) {
            noClosedCaptionsJob?.cancel()
            noClosedCaptionsJob = scope?.launch(ioContext) { CaptionsCollector(this@FullScreenReelsVideoView).collect() }
        }

        swipeControlsLayoutJob?.cancel()
        swipeControlsLayoutJob = scope?.launch(ioContext) { OverlayVisibilityObserver(this@FullScreenReelsVideoView).observe() }
    }

    /**
     * The position is read before the jobs are cancelled; this needs videoController to be
     * initialized.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onVideoEndedAnalytics(player.currentPosition)
        updateProgressJob?.cancel()
        updateProgressJob = null
        soundJob?.cancel()
        soundJob = null
        closedCaptionsJob?.cancel()
        closedCaptionsJob = null
        showSwipeUpTextJob?.cancel()
        showSwipeUpTextJob = null
        noClosedCaptionsJob?.cancel()
        noClosedCaptionsJob = null
        swipeControlsLayoutJob?.cancel()
        swipeControlsLayoutJob = null
    }

    /**
     * Losing focus pauses the player and remembers whether it was meant to play; regaining focus
     * resumes only if it was and the player is ready.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            // On regaining focus, resume playback if it was set to play when focus was lost.
            if (resumePlayOnWindowFocus && player.playbackState == Player.STATE_READY) {
                player.playWhenReady = true
                binding.playPauseIcon.isVisible = false
                resumePlayOnWindowFocus = false
            }
        } else {
            // Saved before it is set to false, otherwise the intent to play would be lost.
            resumePlayOnWindowFocus = player.playWhenReady
            player.playWhenReady = false
        }
    }

    /**
     * Only the first cue's text is shown. The corner radius is 4 dp converted to pixels, so a
     * density of 2.75 gives 11 px. The span covers the whole string.
     */
    fun setCaptions(show: Boolean, cues: List<CaptionStyle>) {
        binding.apply {
            if (show && cues.isNotEmpty()) {
                val spannableText = SpannableString(cues[0].text.toString())
                val radius: Float = 4 * captionsView.context.resources.displayMetrics.density
                spannableText.setSpan(RoundedBackgroundSpan(radius, captionsContainer.context), 0, spannableText.length, 0)
                captionsView.text = spannableText
                captionsView.isVisible = true
            } else {
                captionsView.text = ""
                captionsView.isVisible = false
            }
        }
    }

}
