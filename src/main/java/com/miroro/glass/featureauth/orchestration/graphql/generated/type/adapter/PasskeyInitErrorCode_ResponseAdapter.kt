/*
 * Maps PasskeyInitErrorCode to a JSON string and back. fromJson passes the next string token to
 * safeValueOf, and toJson writes the enum's rawValue as a string value.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyInitErrorCode

object PasskeyInitErrorCode_ResponseAdapter : Adapter<PasskeyInitErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyInitErrorCode {
    // A JSON null token makes the !! throw a NullPointerException instead of producing an enum
    // value.
    val rawValue = reader.nextString()!!
    return PasskeyInitErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PasskeyInitErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
