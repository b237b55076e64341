/*
 * Converts the OtpActionTypes enum to and from its raw JSON string. The incoming text is resolved
 * with safeValueOf, and output is the enum's rawValue, so the wire form matches in both
 * directions.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.OtpActionTypes

object OtpActionTypes_ResponseAdapter : Adapter<OtpActionTypes> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OtpActionTypes {
    // Because of !!, a JSON null throws a NullPointerException here instead of being passed on.
    val rawValue = reader.nextString()!!
    return OtpActionTypes.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OtpActionTypes
  ) {
    writer.value(value.rawValue)
  }
}
