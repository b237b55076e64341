/*
 * Describes a chosen add-on service for Moshi JSON; offerId, quantity and groupType are required,
 * and the generated adapter applies the other defaults when their keys are absent.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.cxocommon.domain.BundleComponent

@JsonClass(generateAdapter = true)
data class SelectedAddOnService(

  @Json(name = "offerId")
  val offerId: String,
  @Json(name = "quantity")
  val quantity: Double,
  @Json(name = "groupType")
  val groupType: String,
  @Json(name = "bundleComponent")
  val bundleComponent: List<BundleComponent>? = null,
  @Json(name = "offerIdList")
  val offerIdList: List<String> = listOf(),
  val linePrice: Double? = null,
  val description: String = "",
  val serviceType: String = "",
  val lineItemId: String = ""
)
