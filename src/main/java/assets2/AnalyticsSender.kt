package assets2

import analytics.pageview.EventParamsBuilder
import app.analytics.events.AnalyticsTracker
import app.analytics.events.ModuleViewEvent
import app.module3.ApiRegistry
import app.tempo.ProviderSource
import app.tempo.TempoAssetsMetaDataConfig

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

    /**
     * Sends the module view of a page's tempo assets: one "moduleView" event that carries the
     * assets of [assets] under "tempoAssets" (asset id and name each), or none when not given.
     */
    @JvmStatic
    fun send(assets: TempoAssetsMetaDataConfig?) {
        val tempoAssets = assets?.tempoAssets?.map { EventParamsBuilder.buildMap(AssetBuilderInit(it)) }
        ApiRegistry.getPlatformApi(AnalyticsTracker::class.java)
            .track(ModuleViewEvent(null, null, null, null, "tempoAssets" to tempoAssets))
    }

    /** Sends the module view of the module named [moduleName]. */
    @JvmStatic
    fun sendModuleView(moduleName: String?) {
        ApiRegistry.getPlatformApi(AnalyticsTracker::class.java)
            .track(ModuleViewEvent(null, null, null, null, "moduleName" to moduleName))
    }
}
