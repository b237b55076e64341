package assetsfactory

import app.tempo.TempoAssetsMetaDataConfig
import asset.AssetLists
import assets.AssetInfo

/**
 * Builds the assets metadata of a card from its images, regular first, then large.
 */
object AssetsMetaDataFactory {
    @JvmStatic
    fun create(regularImage: AssetInfo?, largeImage: AssetInfo?): TempoAssetsMetaDataConfig =
        AssetLists.createAssetList(regularImage, largeImage)
}
