package tiles

import seller.listeners.AthenaAssetsMetaDataConfig

/**
 * A tile whose theme comes from Athena assets; analytics adds the tile's theme params from them.
 */
interface TileRenderer {
    val athenaAssetsConfig: AthenaAssetsMetaDataConfig?
}
