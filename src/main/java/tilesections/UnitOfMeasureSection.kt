package tilesections

/** Product tile region; see [TileSection]. */
class UnitOfMeasureSection : TileSection()
