/*
 * Maps TempoCommonBooleanString to and from a JSON string for Apollo, using safeValueOf on read
 * and rawValue on write.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonBooleanString

object TempoCommonBooleanString_ResponseAdapter : Adapter<TempoCommonBooleanString> {
  /**
   * The token is read with nextString, not as a JSON boolean; a null result fails at !! with
   * NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TempoCommonBooleanString = TempoCommonBooleanString.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TempoCommonBooleanString
  ) {
    writer.value(value.rawValue)
  }
}
