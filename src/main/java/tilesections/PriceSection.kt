package tilesections

/** Price region of a product tile; [isGrid] tells the grid tile from the list tile. */
class PriceSection(val isGrid: Boolean) : TileSection()
