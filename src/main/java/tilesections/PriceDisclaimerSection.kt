package tilesections

/**
 * Price disclaimer region of a product tile; [isGrid] tells the grid tile from the list tile.
 */
class PriceDisclaimerSection(val isGrid: Boolean) : TileSection()
