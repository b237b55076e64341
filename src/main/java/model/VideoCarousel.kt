package model

import app.tracking3.VideoCarouselTile

/**
 * A video carousel module, as VideoCarouselView shows it: the [title] and [description] above the
 * row of video [tiles], and the text of the [button] under it.
 */
data class VideoCarousel(
    val title: String?,
    val description: String?,
    val button: String?,
    val tiles: List<VideoCarouselTile>,
)
