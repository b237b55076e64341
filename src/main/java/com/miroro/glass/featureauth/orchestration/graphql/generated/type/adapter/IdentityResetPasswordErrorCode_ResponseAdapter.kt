/*
 * Encodes IdentityResetPasswordErrorCode as the raw string carried in GraphQL JSON and decodes
 * such a string back, keeping nothing between calls.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityResetPasswordErrorCode

object IdentityResetPasswordErrorCode_ResponseAdapter : Adapter<IdentityResetPasswordErrorCode> {
  /**
   * Expects the reader on a string token, and a null there throws at !! before any mapping
   * happens.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdentityResetPasswordErrorCode = IdentityResetPasswordErrorCode.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IdentityResetPasswordErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
