/*
 * Maps IdentityValidateOTPErrorCode to and from its raw string form in GraphQL JSON. Decoding
 * reads one string token and resolves it with safeValueOf, and encoding writes rawValue, the same
 * text decoding starts from.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityValidateOTPErrorCode

object IdentityValidateOTPErrorCode_ResponseAdapter : Adapter<IdentityValidateOTPErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IdentityValidateOTPErrorCode {
    // A null token fails here at !! with a NullPointerException instead of reaching safeValueOf.
    val rawValue = reader.nextString()!!
    return IdentityValidateOTPErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IdentityValidateOTPErrorCode
  ) {
    // Writes only the scalar, because the surrounding object or array is handled by the caller.
    writer.value(value.rawValue)
  }
}
