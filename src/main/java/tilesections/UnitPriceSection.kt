package tilesections

/** Product tile region; see [TileSection]. */
class UnitPriceSection : TileSection()
