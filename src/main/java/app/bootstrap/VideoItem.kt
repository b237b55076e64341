package app.bootstrap

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import java.util.Locale

class VideoItem() {
    /** Whether the video plays without sound; the view applies it to its volume control. */
    var isMuted: Boolean = true

    /** Cleared by the view whenever playback pauses. */
    var isPlaying: Boolean = false

    /** Whether the progress bar and its time labels show once the player is ready. */
    var isProgressVisible: Boolean = true

    /**
     * Turns captions on in [parameters] (built from the player's current ones, so other settings
     * stay): text tracks in the device language are preferred, and tracks of undetermined language
     * are taken too.
     */
    fun withPreferredCaptions(parameters: TrackSelectionParameters.Builder): TrackSelectionParameters =
        parameters
            .setPreferredTextLanguage(Locale.getDefault().language)
            .setSelectUndeterminedTextLanguage(true)
            .build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoItem) return false
        // All instances are equal, because the class has no state.
        return true
    }

    // All instances are equal, so they share one hash code
    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = "Video(videoData=null)"
}
