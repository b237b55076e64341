/*
 * Adds a TempoAsset's assetId and assetName to an EventParamsBuilder, passing each value before
 * its label string.
 */
package assets2

import analytics.pageview.EventParamsBuilder
import app.tempo.TempoAsset

internal class AssetBuilderInit(
    private val params: TempoAsset
): (EventParamsBuilder) -> Unit {
    override operator fun invoke(builder: EventParamsBuilder) {
        builder.addPair(params.assetId, "assetId")
        builder.addPair(params.assetName, "assetName")
    }
}
