package tilesections

/** Product tile region; see [TileSection]. */
class FulfillmentTextSection : TileSection()
