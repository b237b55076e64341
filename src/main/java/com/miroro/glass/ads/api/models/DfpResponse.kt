/*
 * Holds line item and creative identifiers, both null by default.
 */
package com.miroro.glass.ads.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DfpResponse(
  val googleLineitemId: String? = null,
  val googleCreativeId: String? = null,
)
