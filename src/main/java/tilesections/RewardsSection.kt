package tilesections

/** Product tile region; see [TileSection]. */
class RewardsSection : TileSection()
