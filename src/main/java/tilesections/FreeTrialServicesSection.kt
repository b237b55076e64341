package tilesections

/** Product tile region; see [TileSection]. */
class FreeTrialServicesSection : TileSection()
