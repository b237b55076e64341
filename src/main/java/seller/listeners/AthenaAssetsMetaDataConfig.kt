package seller.listeners

import app.tempo.TempoAsset

/**
 * The Athena (personalised content) assets a tile was built from, as the tempo assets config holds
 * its tempo assets; empty lists are allowed.
 */
data class AthenaAssetsMetaDataConfig(val athenaAssets: List<TempoAsset>)
