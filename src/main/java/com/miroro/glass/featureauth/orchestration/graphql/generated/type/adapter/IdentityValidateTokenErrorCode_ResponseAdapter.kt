/*
 * Serializes the IdentityValidateTokenErrorCode enum as a plain JSON string. fromJson resolves the
 * incoming text through safeValueOf, and toJson writes the enum's rawValue, so the two directions
 * use the same string.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityValidateTokenErrorCode

object IdentityValidateTokenErrorCode_ResponseAdapter : Adapter<IdentityValidateTokenErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IdentityValidateTokenErrorCode {
    // nextString is forced non-null with !!, so a JSON null here throws a NullPointerException.
    val rawValue = reader.nextString()!!
    return IdentityValidateTokenErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IdentityValidateTokenErrorCode
  ) {
    // Emits rawValue as a bare value, with no field name written by this method.
    writer.value(value.rawValue)
  }
}
