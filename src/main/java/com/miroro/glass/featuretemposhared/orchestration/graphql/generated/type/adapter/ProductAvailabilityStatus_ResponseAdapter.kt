/*
 * Reads ProductAvailabilityStatus from a JSON string via safeValueOf and writes it back as
 * rawValue, giving Apollo both directions of the conversion.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductAvailabilityStatus

object ProductAvailabilityStatus_ResponseAdapter : Adapter<ProductAvailabilityStatus> {
  /**
   * Only a non-null string gets through; a null from nextString makes !! throw
   * NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductAvailabilityStatus = ProductAvailabilityStatus.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductAvailabilityStatus
  ) {
    writer.value(value.rawValue)
  }
}
