package controller

import app.analytics8.CustomTrackingEvent
import com.google.android.exoplayer2.PlayerMessage
import com.miroro.glass.video.analytics.VideoTrackingEvent
import com.miroro.glass.video.ui.view.VideoView

/**
 * Receives the player messages that [VideoView] schedules at playback positions (the quartile
 * events) and reports each one to the view's onVideoTrackingEvent listener. Delivered on the looper
 * the message was given, the main one.
 */
class VideoMessageTarget(
    private val videoView: VideoView,
) : PlayerMessage.Target {
    override fun handleMessage(messageType: Int, payload: Any?) {
        val event = payload as? CustomTrackingEvent ?: return
        videoView.onVideoTrackingEvent(
            VideoTrackingEvent(
                event.eventName,
                listOf(event.customAttributeKey to event.positionMs),
            ),
        )
    }
}
