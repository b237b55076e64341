package tilesections

/** Product tile region; see [TileSection]. */
class ShopSimilarSection : TileSection()
