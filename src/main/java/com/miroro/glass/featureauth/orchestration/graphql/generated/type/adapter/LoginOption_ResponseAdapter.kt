/*
 * Reads and writes the LoginOption enum as one JSON string. Decoding uses safeValueOf on the raw
 * text, and encoding writes rawValue, so the same string flows in both directions.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginOption

object LoginOption_ResponseAdapter : Adapter<LoginOption> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginOption
      {
    // The !! means a null token throws a NullPointerException and never reaches safeValueOf.
    val rawValue = reader.nextString()!!
    return LoginOption.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoginOption
  ) {
    writer.value(value.rawValue)
  }
}
