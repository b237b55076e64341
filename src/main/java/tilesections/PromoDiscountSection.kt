package tilesections

/** Product tile region; see [TileSection]. */
class PromoDiscountSection : TileSection()
