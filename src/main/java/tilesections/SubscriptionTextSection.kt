package tilesections

/** Product tile region; see [TileSection]. */
class SubscriptionTextSection : TileSection()
