package tilesections

/** Product tile region; see [TileSection]. */
class StatusTextSection : TileSection()
