/*
 * Adapts IdentityGenerateTokenErrorCode to and from the JSON string token that stands for it in
 * GraphQL responses, without any shared state.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityGenerateTokenErrorCode

object IdentityGenerateTokenErrorCode_ResponseAdapter : Adapter<IdentityGenerateTokenErrorCode> {
  /**
   * nextString consumes the token, and a null value throws at !! instead of reaching safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdentityGenerateTokenErrorCode = IdentityGenerateTokenErrorCode.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IdentityGenerateTokenErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
