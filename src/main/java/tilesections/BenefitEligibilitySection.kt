package tilesections

/** Product tile region; see [TileSection]. */
class BenefitEligibilitySection : TileSection()
