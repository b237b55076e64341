package tilesections

/** Product tile region; see [TileSection]. */
class SellerSection : TileSection()
