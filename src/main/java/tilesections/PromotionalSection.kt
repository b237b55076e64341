package tilesections

/** Product tile region; see [TileSection]. */
class PromotionalSection : TileSection()
