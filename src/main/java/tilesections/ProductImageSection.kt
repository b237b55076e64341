package tilesections

/** Product tile region; see [TileSection]. */
class ProductImageSection : TileSection()
