package tilesections

/** Product tile region; see [TileSection]. */
class PreOrderSection : TileSection()
