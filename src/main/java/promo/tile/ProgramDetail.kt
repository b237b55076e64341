package promo.tile

/**
 * The analytics data of a [PovStoryTile]. The tile only carries it: no file of the app reads a member of
 * it, so it has none.
 */
class ProgramDetail
