package app.theme.filter

import analytics.pageview.EventParamsBuilder
import tiles.TileRenderer

/**
 * Theme parameters of a tile's analytics: the Athena assets the tile was built from.
 */
object ThemeFilterSupport {
    /**
     * Adds the ids of [tile]'s Athena assets to [params] under "athenaPayload", as a map that holds
     * them under "athAsset"; a tile without Athena assets adds nothing.
     */
    @JvmStatic
    fun addTheme(params: EventParamsBuilder, tile: TileRenderer) {
        val assets = tile.athenaAssetsConfig?.athenaAssets ?: return
        val assetIds = assets.map { it.assetId }.toSet()
        params.addPair(EventParamsBuilder.buildMap(AssetSetApplier(assetIds)), "athenaPayload")
    }
}
