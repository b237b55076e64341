package tilesections

/** Product tile region; see [TileSection]. */
class MembersOnlyPriceSection : TileSection()
