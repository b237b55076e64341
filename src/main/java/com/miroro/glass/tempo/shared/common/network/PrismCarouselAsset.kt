/*
 * Immutable asset record decoded from JSON, where every field is optional and defaults to null.
 */
package com.miroro.glass.tempo.shared.common.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrismCarouselAsset(val assetId: String? = null, val assetLocaleId: String? = null, val messageId: String? = null, val servedBy: String? = null, val configs: PrismCarouselConfig? = null)
