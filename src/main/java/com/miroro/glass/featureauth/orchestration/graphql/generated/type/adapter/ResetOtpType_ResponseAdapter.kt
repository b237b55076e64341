/*
 * Encodes ResetOtpType as a JSON string: safeValueOf resolves the string read from the response,
 * and rawValue is what gets written, including when ResetPasswordInput_InputAdapter sends otpType.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ResetOtpType

object ResetOtpType_ResponseAdapter : Adapter<ResetOtpType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetOtpType {
    // A null token causes the !! to throw a NullPointerException.
    val rawValue = reader.nextString()!!
    return ResetOtpType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ResetOtpType,
  ) {
    writer.value(value.rawValue)
  }
}
