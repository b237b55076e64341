/*
 * Handles ProductAvailabilityStatusValueV2 as a JSON string scalar for Apollo, mapping the text it
 * reads through safeValueOf and writing each constant's rawValue.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductAvailabilityStatusValueV2

object ProductAvailabilityStatusValueV2_ResponseAdapter : Adapter<ProductAvailabilityStatusValueV2> {
  /**
   * The next token is read as a string; if nextString yields null, !! throws NullPointerException
   * instead of returning a value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductAvailabilityStatusValueV2 = ProductAvailabilityStatusValueV2.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductAvailabilityStatusValueV2
  ) {
    writer.value(value.rawValue)
  }
}
