package assets2

import analytics.pageview.EventParamsBuilder
import app.tempo.ProviderSource

/**
 * Analytics of the tempo assets that a module shows.
 */
object AnalyticsSender {
    /**
     * Adds the assets of [source]'s provider to [params] under "tempoAssets", one map of asset id
     * and name per asset, in the provider's order; a source without a provider adds nothing.
     */
    @JvmStatic
    fun addProviderParams(params: EventParamsBuilder, source: ProviderSource) {
        val assets = source.provider?.tempoAssets ?: return
        params.addPair(assets.map { EventParamsBuilder.buildMap(AssetBuilderInit(it)) }, "tempoAssets")
    }
}
