/*
 * Carries the data a video carousel tile renders, and every field is nullable: video card and
 * metadata, username, call-to-action text, click-through link, both asset configs and product
 * metadata. As a data class, two tiles are equal when all eight fields match.
 */
package app.tracking3

import app.tempo.ProviderSource
import app.tempo.TempoAssetsMetaDataConfig
import com.miroro.glass.tempo.shared.component.videocard.viewstate.VideoMetaData
import com.miroro.glass.tempo.shared.model.support.VideoCard
import seller.listeners.AthenaAssetsMetaDataConfig
import tiles.TileRenderer

/**
 * Represents data for a video carousel tile.
 */

data class VideoCarouselTile(
    val videoCard: VideoCard?,
    val videoMetaData: VideoMetaData?,
    val username: String?,
    val ctaTitle: app.tracking3.TempoTextWithTags?,
    val clickThroughUri: String?,
    override val athenaAssetsConfig: AthenaAssetsMetaDataConfig?,
    val tempoAssetsConfig: TempoAssetsMetaDataConfig?,
    val productMetaData: app.tracking3.ProductMetadata?
): TileRenderer, ProviderSource {
    /**
     * Returns null whatever tempoAssetsConfig holds, so provider lookups on this tile get no
     * config.
     */
    override fun getProvider(): TempoAssetsMetaDataConfig? {
        return null
    }
}
