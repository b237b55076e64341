/*
 * Reads and writes the MultiFactorOption enum as a bare JSON string. fromJson resolves the raw
 * text with safeValueOf, and toJson emits rawValue, so a round trip gives the same text.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.MultiFactorOption

object MultiFactorOption_ResponseAdapter : Adapter<MultiFactorOption> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MultiFactorOption {
    // A null token fails at !! with a NullPointerException.
    val rawValue = reader.nextString()!!
    return MultiFactorOption.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MultiFactorOption
  ) {
    writer.value(value.rawValue)
  }
}
