package tilesections

/** Product tile region; see [TileSection]. */
class VariantButtonSection : TileSection()
