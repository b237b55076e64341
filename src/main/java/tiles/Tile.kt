package tiles

/** One tile of a hub and spoke grid: its image and the text under it. */
data class Tile(
    val imageUrl: String?,
    val text: String?,
)
