package tilesections

/** Product tile region; see [TileSection]. */
class BadgeIconSection : TileSection()
