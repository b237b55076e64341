/*
 * Immutable carousel view state that holds a position, an optional single story tile, an optional
 * tile list and the kind of update.
 */
package carousel

import promo.tile.PovStoryTile as PovStoryTileData
import viewstate.ViewState

data class PovCarouselState(
    val index: Int = 0,
    val povStoryTile: PovStoryTileData? = null,
    val updatePovStoryList: List<PovStoryTileData>? = null,
    val updateType: UpdateType? = null
) : ViewState
