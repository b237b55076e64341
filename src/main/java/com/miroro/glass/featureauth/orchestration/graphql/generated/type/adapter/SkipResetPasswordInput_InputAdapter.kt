/*
 * Writes a SkipResetPasswordInput as JSON object fields. loginId and loginIdType are always
 * written, followed by optional OTP, remember-me, SSO and use-case fields emitted only when their
 * Optional is present. Like the sign-in inputs, nested SSO options go through obj() so they are
 * wrapped in braces, and fromJson always throws.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SkipResetPasswordInput

object SkipResetPasswordInput_InputAdapter : Adapter<SkipResetPasswordInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SkipResetPasswordInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SkipResetPasswordInput,
  ) {
    writer.name("loginId")
    StringAdapter.toJson(writer, customScalarAdapters, value.loginId)
    writer.name("loginIdType")
    // Required enum, so it is written without a nullable() or present() wrapper.
    LoginType_ResponseAdapter.toJson(writer, customScalarAdapters, value.loginIdType)
    if (value.otpOperation is Optional.Present) {
      writer.name("otpOperation")
      OtpOperation_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.otpOperation)
    }
    if (value.otpType is Optional.Present) {
      writer.name("otpType")
      // otpType here is serialized with ResetOtpType_ResponseAdapter, so its raw strings come from
      // that enum, not from SignInOtpType.
      ResetOtpType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.otpType)
    }
    if (value.rememberMe is Optional.Present) {
      writer.name("rememberMe")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.rememberMe)
    }
    // Absent skips the key entirely. Present(null) sends null, and Present(options) sends a nested
    // object with callbackUrl, clientId and scope always inside.
    if (value.ssoOptions is Optional.Present) {
      writer.name("ssoOptions")
      SsoOptions_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ssoOptions)
    }
    if (value.useCase is Optional.Present) {
      writer.name("useCase")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.useCase)
    }
  }
}
