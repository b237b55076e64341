package app.tracking3

import app.tempo.ProviderSource
import app.tempo.TempoAssetsMetaDataConfig
import app.tiles.TileModel

/**
 * Represents data for a video carousel tile.
 */

data class VideoCarouselTile(
    val videoCard: app.tracking3.VideoCardData?,
    val videoMetaData: app.tracking3.TempoVideoMetadata?,
    val username: String?,
    val ctaTitle: app.tracking3.TempoTextWithTags?,
    val clickThroughUri: String?,
    val athenaAssetsConfig: app.tracking3.AthenaAssetsMetadataConfig?,
    val tempoAssetsConfig: TempoAssetsMetaDataConfig?,
    val productMetaData: app.tracking3.ProductMetadata?
): TileModel, ProviderSource {
    /**
     * Always returns null, so this tile never supplies a provider config, even when
     * tempoAssetsConfig is set.
     */
    override fun getProvider(): TempoAssetsMetaDataConfig? {
        return null
    }
}
