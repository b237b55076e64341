package com.miroro.glass.video.ui.view

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import android.content.Context
import android.os.Build
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.IllegalSeekPositionException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlayerMessage
import com.miroro.glass.video.R
import com.miroro.glass.video.analytics.VideoTrackingEvent
import viewcomponent.ViewComponent
import viewstate.ViewStateHolder
import controller.VideoMessageTarget
import app.factory4.VideoViewBinder
import app.factory4.VideoViewController
import databinding.VideoViewBinding
import app.bootstrap.SessionHolder
import app.bootstrap.VideoItem
import app.styledtext.StringsHelper
import app.analytics8.CustomTrackingEvent
import app.media.source.MediaSourceProvider

/** @suppress */
class VideoView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
  ViewComponent<VideoView, SessionHolder, VideoViewBinder> {

  // region: Managed Consts
  companion object {
    /** @suppress */
    const val DEFAULT_FLAG: Int = 0
  }

  // endregion

  // region: Internal state related to VideoView
  var viewAttachedStartTime: Long = 0L
  /**
   * While this stays null, volume, caption and listener calls do nothing and no quartile events
   * are posted.
   */
  var player: ExoPlayer? = null

  private var playerListener: Player.Listener? = null
  private val pendingQuartileMessages = mutableListOf<PlayerMessage>()

  private val viewStateHolder = ViewStateHolder<VideoView, SessionHolder, VideoViewBinder>()

  override fun getViewController(): VideoViewBinder? = viewStateHolder.controller

  override fun getViewState(): SessionHolder = viewStateHolder.viewState
  override fun setViewState(value: SessionHolder) {
    viewStateHolder.setViewState(value)
  }

  override fun onStateChanged(oldState: SessionHolder, newState: SessionHolder) {
    with(binding) {
      // The player only takes up space while the state holds a video.
      videoPlayerView.updateLayoutParams {
        height = when {
          // A state without a provider collapses the player to zero height, but the listeners set
          // up earlier stay attached.
          newState.provider != null -> ViewGroup.LayoutParams.MATCH_PARENT
          else -> 0
        }
      }
    }

    newState.provider?.let { video ->
      setupControlListeners(video)
      // Each state change with a video replaces the earlier player listener with a new one.
      setupPlayerListener(video)
    }
  }

  /**
   * [setViewController] Binds the given [VideoViewBinder] to [view] through the view state holder.
   */
  override fun setViewController(view: VideoView, controller: VideoViewBinder?) =
    viewStateHolder.setViewController(view, controller)

  override fun setFollowWindowFocus(followWindowFocus: Boolean) =
    viewStateHolder.setFollowWindowFocus(followWindowFocus)
  // endregion

  // region: Icon drawables
  private val soundOffDrawable by lazy {
    androidx.core.content.ContextCompat.getDrawable(context, R.drawable.uikit_volume_off)
  }

  private val soundOnDrawable by lazy {
    androidx.core.content.ContextCompat.getDrawable(context, R.drawable.uikit_volume_on)
  }

  private val captionsOnDrawable by lazy {
    androidx.core.content.ContextCompat.getDrawable(context, R.drawable.uikit_closed_captions)
  }

  private val captionsOffDrawable by lazy {
    androidx.core.content.ContextCompat.getDrawable(context, R.drawable.uikit_closed_captions_disabled)
  }
  // endregion

  // region: View binding
  val binding: VideoViewBinding = VideoViewBinding.inflate(LayoutInflater.from(context), this)
  // endregion

  // region: State change listeners - defaults of these functions are noop blocks:

  /**
   * [onClosedCaptionsStateChange] - Listener which reports the captions state property persisted
   * by the user, defaults to noop.
   *
   */
  var onClosedCaptionsStateChange: (isClosedCaptionsEnabled: Boolean) -> Unit = {}

  /**
   * [onSoundStateChange] - Listener which reports the sound state property persisted by the
   * user, defaults to noop. Invoked together with [setTwoStateVolume] when the volume box is toggled.
   *
   */
  var onSoundStateChange: (isMuted: Boolean) -> Unit = {}

  /**
   * [onPlayPauseStateChange] - Listener which reports the play state of the player, defaults to noop.
   *
   */
  var onPlayPauseStateChange: (isPlaying: Boolean) -> Unit = {}

  /**
   * [onVideoSurfaceViewClick] - Listener which reports when the VideoView surface is being interacted with,
   * defaults to noop.
   */
  var onVideoSurfaceViewClick: () -> Unit = {}

  /**
   * [onFullScreenViewClick] - Listener which is invoked when the VideoView Full Screen button
   * is pressed, to enter full screen playback mode.
   *
   */
  var onFullScreenViewClick: (position: Long) -> Unit = {}

  /**
   * [onPlaybackException] - Listener which is invoked when the player reports an error.
   */
  var onPlaybackException: (error: PlaybackException) -> Unit = {}

  /**
   * [onVideoTrackingEvent] - Listener for video tracking events, defaults to noop.
   */
  var onVideoTrackingEvent: (trackingEvent: VideoTrackingEvent) -> Unit = {}

  /**
   * [onVideoEndedEvent] - Listener which is invoked when the video has ended
   * (player state 4, ended).
   */
  var onVideoEndedEvent: () -> Unit = {}
  // endregion

  init {
    // Build the player with its own track selector and hand it to the default controller.
    val builder = ExoPlayer.Builder(context)
    val trackSelector = DefaultTrackSelector(context)
    // The builder rejects changes once it has built a player, so the track selector must be set
    // before the build call; building marks the builder as used.
    builder.setTrackSelector(trackSelector)
    // The player built here is handed only to the controller; this view's player field is left
    // unchanged.
    setVideoViewController(VideoViewController<MediaSourceProvider>(builder.build(), 13))
  }

  /**
   * Sets the player's resize mode, sizes the player view depending on whether a controller is
   * present and binds [controller] to this view.
   */
  fun setVideoViewController(controller: VideoViewBinder?, resizeMode: Int = 3) {
    binding.videoPlayerView.resizeMode = resizeMode
    binding.videoPlayerView.updateLayoutParams {
      // Without a controller the player view collapses to zero height.
      height = if (controller != null) ViewGroup.LayoutParams.MATCH_PARENT else 0
    }
    setViewController(this, controller)
  }

  private fun setupControlListeners(video: VideoItem) {
    with(findViewById<CheckBox>(R.id.uikit_exo_volume)!!) {
      // The stored mute state is applied before the listener is attached, so this first sync does
      // not call onSoundStateChange.
      setOnCheckedChangeListener(null)
      isChecked = video.isMuted
      setTwoStateVolume(video.isMuted)
      setOnCheckedChangeListener { _, isMuted ->
        setTwoStateVolume(isMuted)
        onSoundStateChange(isMuted)
      }
    }
  }

  /**`setProgressVisibility` Dynamically show or hide ExoPlayer's playback progress bar
   * together with its position, duration and divider labels.
   *
   * @param isVisible Boolean - True indicates to show
   */
  private fun setProgressVisibility(isVisible: Boolean) {
    findViewById<DefaultTimeBar>(R.id.exo_progress)!!.apply {
      // INVISIBLE instead of GONE keeps the space the controls take, so the layout does not shift
      // when they are hidden.
      visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }
    findViewById<TextView>(R.id.exo_duration)!!.apply {
      visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }
    findViewById<TextView>(R.id.exo_position)!!.apply {
      visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }
    findViewById<TextView>(R.id.exo_divider)!!.apply {
      visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }
  }

  /**
   * `setTwoStateVolume` Binds the given sound state to both the volume CheckBox UI
   * and the player's volume.
   *
   * @param mute Boolean - true mutes the player
   */
  private fun setTwoStateVolume(mute: Boolean) {
    with(findViewById<CheckBox>(R.id.uikit_exo_volume)!!) {
      setBackground(if (mute) soundOffDrawable else soundOnDrawable)
      val desc =
        if (mute) StringsHelper.getString(R.string.content_desc_volume_off)
        else StringsHelper.getString(R.string.content_desc_volume_on)
      contentDescription = desc
      // stateDescription exists only on API 30 and later; older versions get only the content
      // description.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        stateDescription = desc
      }
    }
    // Muting sets the volume to zero rather than pausing, so playback keeps going silently.
    player?.setVolume(if (mute) 0f else 1f)
  }

  /**
   * `setVolumeAndNotify` Applies the sound state as the volume box's own listener does: binds it to
   * the box and the player, then reports it through [onSoundStateChange].
   *
   * @param isMuted Boolean - true mutes the player
   */
  fun setVolumeAndNotify(isMuted: Boolean) {
    setTwoStateVolume(isMuted)
    onSoundStateChange(isMuted)
  }

  /**
   * [updatePlayWhenReady] Applies the captions preference to the player's track selection
   * parameters: when enabled, the current parameters are adjusted for [video]; otherwise the
   * default parameters are restored.
   *
   * @param playWhenReady Boolean - whether captions should be enabled
   * @param video VideoItem - the video resource whose captions are selected
   */
  fun updatePlayWhenReady(playWhenReady: Boolean, video: VideoItem) {
    player?.run {
      if (playWhenReady) {
        // When captions are on, the player's current track parameters are passed through the
        // video's preferred-caption rule, which keeps any other settings already in place.
        setTrackSelectionParameters(video.withPreferredCaptions(trackSelectionParameters.buildUpon()))
      } else {
        // When captions are off, the default parameters replace everything, so any other custom
        // track settings are lost too.
        setTrackSelectionParameters(TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT)
      }
    }
  }

  /**
   * [updateCaptionsState] Used to update the Customer Preferred state of the captions state,
   * will update the UI to display either closed captions on or off and then apply the state
   * to the player through [updatePlayWhenReady].
   *
   * @param captionsState Boolean - indicates what preferred state of closed captions to update to.
   * @param video VideoItem - the video whose captions are toggled
   */
  fun updateCaptionsState(captionsState: Boolean, video: VideoItem) {
    with(findViewById<CheckBox>(R.id.uikit_closeCaptions)!!) {
      val isClosedCaptionsEnabled = captionsState
      setBackground(if (isClosedCaptionsEnabled) captionsOnDrawable else captionsOffDrawable)
      val desc =
        if (isClosedCaptionsEnabled) {
          StringsHelper.getString(R.string.content_desc_closed_captions_on)
        } else {
          StringsHelper.getString(R.string.content_desc_closed_captions_off)
        }
      contentDescription = desc
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        stateDescription = desc
      }
      updatePlayWhenReady(isClosedCaptionsEnabled, video)
    }
  }

  /** @suppress
   * Called whenever the player's playing state changes; currently a no-op.
   */
  fun setPlaying(playing: Boolean) {}

  /**
   * Schedules [event] to be delivered to a [VideoMessageTarget] on the main looper once
   * playback reaches the event's position.
   */
  private fun postQuartileEvent(event: CustomTrackingEvent) {
    player?.let { player ->
      val message = player.createMessage(VideoMessageTarget(this))
      val mainLooper = Looper.getMainLooper()
      // The message fields may only be changed before it is sent.
      // Delivery runs on the main looper so the target can touch views.
      message.setLooper(mainLooper)
      val positionMs = event.positionMs
      // The position must not be C.TIME_UNSET, and a non-empty timeline must hold window 0, else
      // setPosition throws (IllegalSeekPositionException) before the message is scheduled.
      // Window 0 and the event's position in milliseconds decide when the message fires.
      message.setPosition(0, positionMs)
      message.setPayload(event)
      // The message is dropped once delivered; each start of playback schedules fresh ones.
      message.setDeleteAfterDelivery(true)
      // Sending seals the message; none of the fields above can change after this call.
      pendingQuartileMessages.add(message.send())
    }
  }

  /** @suppress
   * Listener & callback for player events.
   * @listener [Player.Listener]
   * Player.Listener.onIsPlayingChanged() event causes the custom play button to become invisible
   */
  fun setupPlayerListener(video: VideoItem) {
    playerListener?.let { player?.removeListener(it) }
    player?.addListener(
      object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
          binding.playButton.run {
            // The video's playing flag follows the player's playing state.
            video.isPlaying = isPlaying
            val visibility = if (!isPlaying) View.VISIBLE else View.GONE
            this.visibility = visibility
            this@VideoView.setPlaying(isPlaying)
            player?.apply {
              // Quartile events are only scheduled once the duration is known
              if (duration > 0 && isPlaying) {
                this@VideoView.pendingQuartileMessages.forEach { it.cancel() }
                this@VideoView.pendingQuartileMessages.clear()
                // Integer division, so each quartile rounds down: a 10 001 ms duration gives 2500,
                // 5000 and 7500 ms, and "complete" uses the full 10 001 ms rather than 4 × 2500.
                val mQuartile = duration / 4
                this@VideoView.postQuartileEvent(CustomTrackingEvent(mQuartile * 1, "quartileEvent", "firstQuartile"))
                this@VideoView.postQuartileEvent(CustomTrackingEvent(mQuartile * 2, "quartileEvent", "midpoint"))
                this@VideoView.postQuartileEvent(CustomTrackingEvent(mQuartile * 3, "quartileEvent", "thirdQuartile"))
                this@VideoView.postQuartileEvent(CustomTrackingEvent(duration, "quartileEvent", "complete"))
              }
            }
          }
        }

        /**
         * Playback state changes: ready (3) updates the progress bar for [video],
         * ended (4) rewinds and pauses the player and reports [onVideoEndedEvent].
         */
        override fun onPlaybackStateChanged(state: Int) {
          with(this@VideoView) {
            when (state) {
              // Progress visibility is applied each time the player becomes ready, so the video's
              // setting is restored after a rebuffer.
              3 -> setProgressVisibility(video.isProgressVisible)
              4 -> {
                // Player state 4 means ended: the player seeks back to the start and pauses, so
                // the next play starts from the beginning.
                player?.seekToDefaultPosition()
                player?.pause()
                onVideoEndedEvent.invoke()
              }
            }
          }
        }

        /**
         * Forwards player errors to [this@VideoView.onPlaybackException].
         */
        override fun onPlayerError(error: PlaybackException) {
          onPlaybackException.invoke(error)
        }
      }.also { playerListener = it }
    )
  }
}
