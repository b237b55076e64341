/*
 * Converts LastSignInPreference values to and from the string GraphQL puts on the wire. fromJson
 * feeds the raw text to safeValueOf, and toJson writes back the enum's rawValue.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LastSignInPreference

object LastSignInPreference_ResponseAdapter : Adapter<LastSignInPreference> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LastSignInPreference {
    // Because of !!, a JSON null here throws a NullPointerException rather than producing a value.
    val rawValue = reader.nextString()!!
    return LastSignInPreference.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LastSignInPreference
  ) {
    // Writes just the scalar, and the enclosing field name must already be on the writer.
    writer.value(value.rawValue)
  }
}
