/*
 * Writes a SignUpInput as the fields of a JSON object. Keys come out in alphabetical order.
 * firstName, lastName, loginId, loginIdType and password are required and always written; every
 * other field is an Optional emitted only when present. Nested inputs (phone number, residency
 * region, SSO and step-up options) are delegated to their own adapters, each wrapped in obj() so
 * it gets its own braces.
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SignUpInput

object SignUpInput_InputAdapter : Adapter<SignUpInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignUpInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignUpInput,
  ) {
    // The pattern repeats for each optional field: check Present, write the name, then the value.
    // Writing the name without a value, or a value without a name, would leave the JsonWriter in
    // an invalid state.
    if (value.emailId is Optional.Present) {
      writer.name("emailId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.emailId)
    }
    // Required strings go straight through StringAdapter with no presence check, so the model type
    // itself guarantees a non-null value.
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("loginId")
    StringAdapter.toJson(writer, customScalarAdapters, value.loginId)
    writer.name("loginIdType")
    // Required enum, written as its raw string by the shared LoginType adapter.
    LoginType_ResponseAdapter.toJson(writer, customScalarAdapters, value.loginIdType)
    if (value.marketingEmailsAccepted is Optional.Present) {
      writer.name("marketingEmailsAccepted")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.marketingEmailsAccepted)
    }
    if (value.middleName is Optional.Present) {
      writer.name("middleName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.middleName)
    }
    if (value.nationalId is Optional.Present) {
      writer.name("nationalId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.nationalId)
    }
    if (value.nonProfilePhoneNumber is Optional.Present) {
      writer.name("nonProfilePhoneNumber")
      // The same phone-number input adapter is reused by StepUpOptions for its
      // nonProfilePhoneNumber field.
      IdentityPhoneNumberInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.nonProfilePhoneNumber)
    }
    if (value.otpType is Optional.Present) {
      writer.name("otpType")
      // This uses OtpType_ResponseAdapter, not the SignInOtpType or ResetOtpType adapters the
      // other inputs use for their otpType field.
      OtpType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.otpType)
    }
    // password sits between otpType and phoneNumber, which keeps the alphabetical key order.
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
    if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneNumber)
    }
    if (value.referralCode is Optional.Present) {
      writer.name("referralCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.referralCode)
    }
    if (value.rememberMe is Optional.Present) {
      writer.name("rememberMe")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.rememberMe)
    }
    if (value.residencyRegion is Optional.Present) {
      writer.name("residencyRegion")
      // Present(null) writes "residencyRegion": null, and Present(region) writes a nested object
      // built by ResidencyRegionInput_InputAdapter.
      ResidencyRegionInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.residencyRegion)
    }
    if (value.secondLastName is Optional.Present) {
      writer.name("secondLastName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.secondLastName)
    }
    if (value.ssoOptions is Optional.Present) {
      writer.name("ssoOptions")
      SsoOptions_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ssoOptions)
    }
    if (value.stepUpOptions is Optional.Present) {
      writer.name("stepUpOptions")
      // StepUpOptions_InputAdapter writes its own required otpCode inside this nested object
      // whenever this field is present and non-null.
      StepUpOptions_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.stepUpOptions)
    }
    // tp is a nullable string written only when present, the same as the other optional strings.
    if (value.tp is Optional.Present) {
      writer.name("tp")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.tp)
    }
    if (value.useCase is Optional.Present) {
      writer.name("useCase")
      // useCase is the last key; the caller closes the enclosing object after this method returns.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.useCase)
    }
  }
}
