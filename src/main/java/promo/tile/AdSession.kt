package promo.tile

/**
 * The ad-measurement session of a sponsored [PovStoryTile]. The tile only carries it: no file of the app
 * reads a member of it, so it has none.
 */
class AdSession
