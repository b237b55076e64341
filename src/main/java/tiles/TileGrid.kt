package tiles

/** A hub and spoke grid: its header and the tiles it lays out. */
data class TileGrid(
    val title: String?,
    val tiles: List<Tile>,
)
