/*
 * Serializes a GenerateOTPInput into request JSON fields. Every field is optional and is written
 * only when its Optional is Present, so an input with all fields Absent produces no keys at all.
 * Plain strings go through NullableStringAdapter, and the enum-typed fields go through their named
 * response adapters. nonProfilePhoneNumber and ssoOptions are written as nested objects through
 * obj(). The enclosing braces come from the caller.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GenerateOTPInput

public object GenerateOTPInput_InputAdapter : Adapter<GenerateOTPInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GenerateOTPInput {
    // Reading this input type from JSON always fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GenerateOTPInput,
  ) {
    // Optional.Absent omits "alternateRecipient" and Present(null) writes "alternateRecipient":
    // null. Present with a string writes that string.
    if (value.alternateRecipient is Optional.Present) {
      writer.name("alternateRecipient")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.alternateRecipient)
    }
    if (value.emailId is Optional.Present) {
      writer.name("emailId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.emailId)
    }
    if (value.loginId is Optional.Present) {
      writer.name("loginId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.loginId)
    }
    if (value.loginIdType is Optional.Present) {
      writer.name("loginIdType")
      // loginIdType and the three otp fields below are enum-typed. Each is written by its named
      // response adapter after present() unwraps the Optional, and nullable() passes a null
      // through as JSON null.
      LoginType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.loginIdType)
    }
    if (value.nonProfilePhoneNumber is Optional.Present) {
      writer.name("nonProfilePhoneNumber")
      // nonProfilePhoneNumber is written as a nested JSON object, with obj() supplying the braces
      // around the fields from IdentityPhoneNumberInput_InputAdapter.
      IdentityPhoneNumberInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.nonProfilePhoneNumber)
    }
    if (value.otpChannel is Optional.Present) {
      writer.name("otpChannel")
      OtpChannel_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.otpChannel)
    }
    if (value.otpOperation is Optional.Present) {
      writer.name("otpOperation")
      OtpOperation_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.otpOperation)
    }
    if (value.otpType is Optional.Present) {
      writer.name("otpType")
      OtpType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.otpType)
    }
    if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.phoneNumber)
    }
    if (value.ssoOptions is Optional.Present) {
      writer.name("ssoOptions")
      // ssoOptions uses the same nested-object chain as nonProfilePhoneNumber, built on
      // SsoOptions_InputAdapter.
      SsoOptions_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.ssoOptions)
    }
    if (value.useCase is Optional.Present) {
      writer.name("useCase")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.useCase)
    }
    if (value.verificationId is Optional.Present) {
      writer.name("verificationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.verificationId)
    }
  }
}
