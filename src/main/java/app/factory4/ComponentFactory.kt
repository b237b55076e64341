package app.factory4

import app.bootstrap.VideoItem
import app.media.source.MediaSourceProvider

/**
 * Adapts a player and item into a VideoPlaybackModel; the factory property is stored but never
 * used when building it. The controller builds its first model with no item yet.
 */
class ComponentFactory(
    val factory: VideoViewController<MediaSourceProvider>,
) : (com.google.android.exoplayer2.ExoPlayer, VideoItem?) -> VideoPlaybackModel {
    override fun invoke(
        player: com.google.android.exoplayer2.ExoPlayer,
        item: VideoItem?,
    ): VideoPlaybackModel {
        return VideoPlaybackModel(
            player,
            item,
        )
    }
}
