package tilesections

/** Product tile region; see [TileSection]. */
class SubtitleSection : TileSection()
