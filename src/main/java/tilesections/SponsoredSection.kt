package tilesections

/**
 * Sponsored label region of a product tile; [isGrid] tells the grid tile from the list tile.
 */
class SponsoredSection(val isGrid: Boolean) : TileSection()
