package tilesections

/** Product tile region; see [TileSection]. */
class CtaButtonSection : TileSection()
