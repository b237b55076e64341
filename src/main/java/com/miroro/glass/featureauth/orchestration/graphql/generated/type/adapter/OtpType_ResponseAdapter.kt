/*
 * Encodes the OtpType enum as its rawValue string and decodes a single string through safeValueOf,
 * so both directions share one textual form.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.OtpType

object OtpType_ResponseAdapter : Adapter<OtpType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OtpType {
    // nextString is forced with !!, so a null token throws a NullPointerException.
    val rawValue = reader.nextString()!!
    return OtpType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OtpType
  ) {
    writer.value(value.rawValue)
  }
}
