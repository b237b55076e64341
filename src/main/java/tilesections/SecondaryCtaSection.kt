package tilesections

/** Product tile region; see [TileSection]. */
class SecondaryCtaSection : TileSection()
