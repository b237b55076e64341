/*
 * Holds one required string, referenceId, which MetaDataJsonAdapter reads and writes.
 */
package com.miroro.glass.auth.service.wire

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetaData(
  val referenceId: String
)
