package tilesections

/** Product tile region; see [TileSection]. */
class RatingSection : TileSection()
