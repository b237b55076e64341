package tilesections

/** Product tile region; see [TileSection]. */
class LinearBadgesSection : TileSection()
