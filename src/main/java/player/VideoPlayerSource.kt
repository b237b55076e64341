package player

/**
 * The key under which a screen's player pool lends an ExoPlayer to a video view and takes it back
 * (VideoCarouselView's getPlayerResource / releasePlayerResource): the [id] of the video tile
 * that plays, so each tile gets and releases its own player.
 */
data class VideoPlayerSource(val id: String)
