package com.miroro.glass.ads.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Collection of metadata for the ad response.
 *
 * @param cacheBuster The cache-buster for the ad.
 * @param parentAdUnitId Identifier of the parent ad unit.
 * @param adUnitId Identifier of the ad unit.
 * @param advertiserId Identifier of the advertiser.
 * @param orderId Identifier of the order.
 * @param dfpParams Collection of targeting parameters for DFP.
 * @param dfpResponse Response data for DFP.
 * @param isDSPResponse True if the response is from a DSP; not serialized.
 * @param adLocation Location of the ad.
 */
@JsonClass(generateAdapter = true)
data class MetaData(
  val cacheBuster: Long? = null,
  val parentAdUnitId: String? = null,
  val adUnitId: String? = null,
  val advertiserId: String? = null,
  val orderId: String? = null,
  @Json(name="dfpNativeParams") val dfpParams: DfpParams? = null,
  @Json(name="dfpNativeResponse") val dfpResponse: DfpResponse? = null,
  @Transient val isDSPResponse: Boolean? = false,
  val adLocation: String? = null
)
