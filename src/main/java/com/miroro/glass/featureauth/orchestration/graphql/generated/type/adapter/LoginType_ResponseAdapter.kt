/*
 * Encodes the LoginType enum as its rawValue string and decodes one string back through
 * safeValueOf, so both directions share the same wire text.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginType

object LoginType_ResponseAdapter : Adapter<LoginType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginType {
    // nextString is forced with !!, so a null token ends decoding with a NullPointerException.
    val rawValue = reader.nextString()!!
    return LoginType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoginType
  ) {
    writer.value(value.rawValue)
  }
}
