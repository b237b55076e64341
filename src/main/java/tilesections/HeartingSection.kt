package tilesections

/** Product tile region; see [TileSection]. */
class HeartingSection : TileSection()
