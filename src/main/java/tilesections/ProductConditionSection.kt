package tilesections

/** Product tile region; see [TileSection]. */
class ProductConditionSection : TileSection()
