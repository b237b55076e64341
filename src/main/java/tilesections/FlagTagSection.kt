package tilesections

/** Product tile region; see [TileSection]. */
class FlagTagSection : TileSection()
