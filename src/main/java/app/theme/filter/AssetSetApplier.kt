package app.theme.filter

import analytics.pageview.EventParamsBuilder

/**
 * Applier function that adds a set of asset identifiers to event parameters.
 *
 * The assets are added with the parameter name "athAsset".
 *
 * @param assetIds The set of asset identifier strings to add
 * @see AthAssetMatcher
 */
class AssetSetApplier(
    private val assetIds: Set<String>
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        // The name must stay equal to the one AthAssetMatcher checks, or the matcher will not find
        // these assets.
        builder.addPair(assetIds, "athAsset")
    }
}
