package tilesections

/** Product tile region; see [TileSection]. */
class InfoTextSection : TileSection()
