/*
 * Converts PasskeyDeleteErrorCode to and from a plain JSON string. fromJson resolves the text with
 * safeValueOf, and toJson writes rawValue, so decoding and re-encoding keep the same string.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyDeleteErrorCode

object PasskeyDeleteErrorCode_ResponseAdapter : Adapter<PasskeyDeleteErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PasskeyDeleteErrorCode {
    // A null in the JSON makes !! throw a NullPointerException before safeValueOf is called.
    val rawValue = reader.nextString()!!
    return PasskeyDeleteErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PasskeyDeleteErrorCode
  ) {
    // Writes only the value, so the field name or array context must come from the caller.
    writer.value(value.rawValue)
  }
}
