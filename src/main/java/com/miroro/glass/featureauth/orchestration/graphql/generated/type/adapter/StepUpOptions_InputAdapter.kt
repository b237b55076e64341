/*
 * Writes a StepUpOptions value as the fields of a nested JSON object, which callers wrap with
 * obj(). otpCode is the only required field. nonProfilePhoneNumber nests a phone-number object,
 * and otpOperation and phoneNumber are optional strings.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.StepUpOptions

object StepUpOptions_InputAdapter : Adapter<StepUpOptions> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StepUpOptions {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StepUpOptions,
  ) {
    // nonProfilePhoneNumber is alphabetically first, so the nested phone object can precede the
    // required otpCode.
    if (value.nonProfilePhoneNumber is Optional.Present) {
      writer.name("nonProfilePhoneNumber")
      IdentityPhoneNumberInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.nonProfilePhoneNumber)
    }
    writer.name("otpCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.otpCode)
    if (value.otpOperation is Optional.Present) {
      writer.name("otpOperation")
      // Here otpOperation goes through NullableStringAdapter as free text, while the other inputs
      // write their otpOperation fields with OtpOperation_ResponseAdapter.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.otpOperation)
    }
    if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneNumber)
    }
  }
}
