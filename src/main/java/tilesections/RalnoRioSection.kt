package tilesections

/** Product tile region; see [TileSection]. */
class RalnoRioSection : TileSection()
