/*
 * Reads and writes RefundModeEnum as a single JSON string: fromJson resolves the string with
 * safeValueOf and toJson writes rawValue, with no shared state.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.RefundModeEnum

object RefundModeEnum_ResponseAdapter : Adapter<RefundModeEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefundModeEnum {
    // The !! rejects a null nextString result with a NullPointerException before the lookup.
    val rawValue = reader.nextString()!!
    return RefundModeEnum.Companion.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RefundModeEnum,
  ) {
    writer.value(value.rawValue)
  }
}
