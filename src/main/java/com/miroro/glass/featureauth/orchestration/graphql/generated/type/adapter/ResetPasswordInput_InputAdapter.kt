/*
 * Writes a ResetPasswordInput as the fields of a JSON object for a password-reset request.
 * loginId, loginIdType and password are written on every call, while otpOperation, otpType,
 * rememberMe, ssoOptions and useCase are written only when they hold Optional.Present. Enum fields
 * reuse the enum adapters, and ssoOptions is nested through SsoOptions_InputAdapter inside obj()
 * braces. Reading throws, since the type is input only.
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ResetPasswordInput

object ResetPasswordInput_InputAdapter : Adapter<ResetPasswordInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPasswordInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ResetPasswordInput,
  ) {
    writer.name("loginId")
    StringAdapter.toJson(writer, customScalarAdapters, value.loginId)
    writer.name("loginIdType")
    // loginIdType is required, so its adapter is used directly without nullable(), and a null
    // cannot be written here.
    LoginType_ResponseAdapter.toJson(writer, customScalarAdapters, value.loginIdType)
    if (value.otpOperation is Optional.Present) {
      writer.name("otpOperation")
      OtpOperation_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.otpOperation)
    }
    if (value.otpType is Optional.Present) {
      writer.name("otpType")
      // ResetOtpType_ResponseAdapter writes the enum's rawValue string, and nullable() turns a
      // Present(null) into JSON null before that adapter is reached.
      ResetOtpType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.otpType)
    }
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
    if (value.rememberMe is Optional.Present) {
      writer.name("rememberMe")
      // rememberMe uses NullableBooleanAdapter, so Present(true) writes true and Present(null)
      // writes null.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.rememberMe)
    }
    if (value.ssoOptions is Optional.Present) {
      writer.name("ssoOptions")
      SsoOptions_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.ssoOptions)
    }
    if (value.useCase is Optional.Present) {
      writer.name("useCase")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.useCase)
    }
  }
}
