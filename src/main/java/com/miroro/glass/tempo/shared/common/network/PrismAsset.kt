/*
 * One banner asset decoded from JSON: identifiers and the serving source as optional strings, plus
 * an optional PrismConfig.
 */
package com.miroro.glass.tempo.shared.common.network

import app.asset.AthenaAsset
import asset.BannerAsset
import app.asset.FallbackAssetProvider
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.component.briravo.network.prism.PrismConfig

@JsonClass(generateAdapter = true)
data class PrismAsset(
    val assetId : String? = null,
    val assetLocaleId : String? = null,
    val messageId : String? = null,
    val servedBy : String? = null,
    val configs: PrismConfig? = null,
) : BannerAsset {
    /**
     * The delegate is built once per instance, from configs at construction.
     */
    override val configsHolder: AthenaAsset by FallbackAssetProvider(configs)
}
