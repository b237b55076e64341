package tilesections

/** Product tile region; see [TileSection]. */
class BadgesSection : TileSection()
