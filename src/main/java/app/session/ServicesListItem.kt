package app.session

import app.tempo.ProviderSource
import app.tempo.TempoAssetsMetaDataConfig

data class ServicesListItem(
    val imageUrl: Any?,
    val clickThroughUri: Any?,
    val title: String?,
    val description: Any?,
    val iconStyle: Any?,
    val tempoAssetsConfig: Any?
) : ProviderSource {

    /**
     * Always returns null, so no asset metadata comes from a services list item.
     */
    override fun getProvider(): TempoAssetsMetaDataConfig? {
        return null
    }
}
