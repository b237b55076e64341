/*
 * Models a group of add-on services with titles, descriptions, an asset URL and its entries, plus
 * a raw type resolved lazily into IdentityStateCollector.
 */
package com.miroro.glass.tempo.shared.model.support.product.addOnService

import addon.IdentityStateCollector
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * groupType sits in the class body, so it is outside equals, copy and the generated adapter.
 */
@JsonClass(generateAdapter = true)
data class AddOnServiceGroup(
  @Json(name = "groupType") val _groupType: String? = null,
  val groupTitle: String? = null,
  val assetUrl: String? = null,
  val shortDescription: String? = null,
  val services: List<AddOnServiceData>? = null,
  val longDescription: String? = null,
  val groupModuleTitle: String? = null,
  val groupModuleSubTitle: String? = null
) {
  // Case-insensitive match on the raw type; anything unmatched maps to UNKNOWN.
  val groupType by lazy {
    // A null _groupType matches no name and gives UNKNOWN.
    IdentityStateCollector.values()
      .firstOrNull { it.name.equals(_groupType, ignoreCase = true) }
      ?: IdentityStateCollector.UNKNOWN
  }
}
