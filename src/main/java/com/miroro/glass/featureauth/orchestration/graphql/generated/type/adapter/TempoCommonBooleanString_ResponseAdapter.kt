/*
 * Converts TempoCommonBooleanString to and from its JSON string form: fromJson reads a string and
 * passes it to safeValueOf, and toJson writes the rawValue back out.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonBooleanString

public object TempoCommonBooleanString_ResponseAdapter : Adapter<TempoCommonBooleanString> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TempoCommonBooleanString {
    // The !! makes a null string throw, so nullable fields must reach this adapter through the
    // nullable() wrapper, which consumes JSON null first.
    val rawValue = reader.nextString()!!
    return TempoCommonBooleanString.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TempoCommonBooleanString,
  ) {
    writer.value(value.rawValue)
    }
}
