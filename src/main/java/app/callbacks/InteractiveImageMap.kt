/*
 * Describes one named image-map area, with x, y and an item id, as a ProviderSource.
 */
package app.callbacks

import app.tempo.ProviderSource
import app.tempo.TempoAssetsMetaDataConfig
import imagemap.ImageMapArea

data class InteractiveImageMap(
    val name: Any?,
    override val x: Any?,
    override val y: Any?,
    val itemId: Any?,
    private val tempoAssetsConfig: TempoAssetsMetaDataConfig?,
    private val athenaAssetsConfig: Any?,
) : ProviderSource, ImageMapArea {
    /**
     * Returns null whatever configs were passed in.
     */
    override fun getProvider(): TempoAssetsMetaDataConfig? = null
}
