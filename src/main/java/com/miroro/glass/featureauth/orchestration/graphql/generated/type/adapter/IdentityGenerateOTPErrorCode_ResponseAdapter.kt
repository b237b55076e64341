/*
 * Maps IdentityGenerateOTPErrorCode to the string form used in GraphQL JSON and back, one token
 * per call, with no shared state.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityGenerateOTPErrorCode

object IdentityGenerateOTPErrorCode_ResponseAdapter : Adapter<IdentityGenerateOTPErrorCode> {
  /**
   * A null token makes the !! throw, and any non-null string is passed unchecked to safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdentityGenerateOTPErrorCode = IdentityGenerateOTPErrorCode.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IdentityGenerateOTPErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
