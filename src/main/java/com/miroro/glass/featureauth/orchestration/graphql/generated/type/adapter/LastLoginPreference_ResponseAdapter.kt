/*
 * Turns a LastLoginPreference enum into its raw JSON string and back. Reading takes one string and
 * hands it to safeValueOf, while writing emits rawValue, so a decoded value re-encodes to the same
 * text.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LastLoginPreference

object LastLoginPreference_ResponseAdapter : Adapter<LastLoginPreference> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LastLoginPreference {
    // A null in the response stops parsing at !! with a NullPointerException.
    val rawValue = reader.nextString()!!
    return LastLoginPreference.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LastLoginPreference
  ) {
    writer.value(value.rawValue)
  }
}
