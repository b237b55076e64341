/*
 * Immutable category tile data whose properties all have defaults, so callers can pass any subset
 * of them.
 */
package seller.listeners

import app.tempo.ProductTileRenderer
import app.tempo.ProviderSource
import app.tempo.TempoAssetsMetaDataConfig
import tiles.TileRenderer

data class CategoryTile(
    override val imageUrl: String? = null,
    override val imagePlaceholderColor: Int = 0,
    override val name: String? = null,
    override val nameColor: Int = 0,
    override val uri: String? = null,
    override val tempoAssetsConfig: TempoAssetsMetaDataConfig? = null,
    override val athenaAssetsConfig: AthenaAssetsMetaDataConfig? = null,
) : ProductTileRenderer, TileRenderer {
    /**
     * Not a constructor parameter, so it is always null and left out of equals, hashCode and copy.
     */
    override val providerSource: ProviderSource? = null
}
