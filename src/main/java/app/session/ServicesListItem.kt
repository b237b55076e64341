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

    /** The service's icon, loaded from [imageUrl]; null when the item has no image URL. */
    val icon: Icon?
        get() = (imageUrl as? String)?.let { Icon(it) }

    /** An icon image: the URL it loads from. */
    data class Icon(val url: String)

    /**
     * Always returns null, so no asset metadata comes from a services list item.
     */
    override fun getProvider(): TempoAssetsMetaDataConfig? {
        return null
    }
}
