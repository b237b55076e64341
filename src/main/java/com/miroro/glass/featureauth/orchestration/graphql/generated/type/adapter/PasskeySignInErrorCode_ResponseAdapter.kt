/*
 * Turns PasskeySignInErrorCode into a JSON string and back. Reading hands the next string token to
 * safeValueOf, and writing puts out rawValue, so parsing and serializing agree on the same raw
 * text.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeySignInErrorCode

object PasskeySignInErrorCode_ResponseAdapter : Adapter<PasskeySignInErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PasskeySignInErrorCode {
    // A JSON null here makes the !! throw a NullPointerException.
    val rawValue = reader.nextString()!!
    return PasskeySignInErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PasskeySignInErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
