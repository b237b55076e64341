/*
 * Carries a product and its image maps; getProvider returns null whatever tempoAssetsConfig was
 * passed.
 */
package app.callbacks

import app.tempo.ProviderSource
import app.tempo.TempoAssetsMetaDataConfig

data class InteractiveImage(
    val product: Any?,
    val imageMaps: Any?,
    private val tempoAssetsConfig: TempoAssetsMetaDataConfig?,
) : ProviderSource {
    override fun getProvider(): TempoAssetsMetaDataConfig? = null
}
