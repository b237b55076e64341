package tilesections

/** Product tile region; see [TileSection]. */
class CompareSection : TileSection()
