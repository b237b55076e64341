/*
 * Reads TempoCommonLinkType from one JSON string token through safeValueOf and writes it back as
 * rawValue.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonLinkType

/**
 * The object holds no state, so the same instance is reused for every conversion.
 */
object TempoCommonLinkType_ResponseAdapter : Adapter<TempoCommonLinkType> {
  /**
   * A null from nextString fails at !! with NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TempoCommonLinkType = TempoCommonLinkType.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TempoCommonLinkType
  ) {
    writer.value(value.rawValue)
  }
}
