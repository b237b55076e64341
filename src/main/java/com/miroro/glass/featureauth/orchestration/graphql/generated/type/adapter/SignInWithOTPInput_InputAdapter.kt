/*
 * Writes a SignInWithOTPInput as JSON object fields. loginId, loginIdType and otpCode are always
 * emitted; the remaining five fields are Optionals and appear only when present. Nested SsoOptions
 * goes through its own adapter wrapped in obj(), and enums are written by their response adapters
 * as raw strings.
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SignInWithOTPInput

object SignInWithOTPInput_InputAdapter : Adapter<SignInWithOTPInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInWithOTPInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignInWithOTPInput,
  ) {
    writer.name("loginId")
    StringAdapter.toJson(writer, customScalarAdapters, value.loginId)
    writer.name("loginIdType")
    // loginIdType is required here, so it uses the plain enum adapter with no nullable() or
    // present() wrapper and no presence check, unlike SignInV2Input.
    LoginType_ResponseAdapter.toJson(writer, customScalarAdapters, value.loginIdType)
    writer.name("otpCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.otpCode)
    if (value.otpOperation is Optional.Present) {
      writer.name("otpOperation")
      // For example, Absent omits "otpOperation", while Present(null) sends an explicit null that
      // the server can tell apart from a missing key.
      OtpOperation_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.otpOperation)
    }
    if (value.otpType is Optional.Present) {
      writer.name("otpType")
      // This uses SignInOtpType's adapter, the enum whose raw string fromJson and toJson exchange.
      SignInOtpType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.otpType)
    }
    if (value.rememberMe is Optional.Present) {
      writer.name("rememberMe")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.rememberMe)
    }
    if (value.ssoOptions is Optional.Present) {
      writer.name("ssoOptions")
      // Like the other nested inputs, the inner adapter writes no braces, so obj() must stay in
      // the chain or the fields would spill into this object.
      SsoOptions_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ssoOptions)
    }
    if (value.useCase is Optional.Present) {
      writer.name("useCase")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.useCase)
    }
  }
}
