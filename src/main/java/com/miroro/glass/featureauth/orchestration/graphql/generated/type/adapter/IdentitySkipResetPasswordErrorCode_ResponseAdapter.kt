/*
 * Reads and writes the IdentitySkipResetPasswordErrorCode enum as a single JSON string. fromJson
 * passes the raw text to safeValueOf, and toJson emits the stored rawValue at the writer's current
 * position.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentitySkipResetPasswordErrorCode

object IdentitySkipResetPasswordErrorCode_ResponseAdapter :
    Adapter<IdentitySkipResetPasswordErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IdentitySkipResetPasswordErrorCode {
    // If the reader yields null, !! throws NullPointerException, so this adapter cannot be used
    // where the value may be null.
    val rawValue = reader.nextString()!!
    return IdentitySkipResetPasswordErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IdentitySkipResetPasswordErrorCode
  ) {
    // No field name is written here, so any name must already have been written by the caller.
    writer.value(value.rawValue)
  }
}
