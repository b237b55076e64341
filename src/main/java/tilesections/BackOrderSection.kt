package tilesections

/** Product tile region; see [TileSection]. */
class BackOrderSection : TileSection()
