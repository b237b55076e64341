/*
 * Serializes a ValidateOTPInput into GraphQL request variables inside an object opened by the
 * caller. otpCode is the only required field and is always written. Each of the other nine fields
 * appears only when its Optional is Present. Enum fields go through their enum adapters' rawValue
 * output, and nonProfilePhoneNumber and ssoOptions are written as nested objects by their own
 * input adapters.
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ValidateOTPInput

public object ValidateOTPInput_InputAdapter : Adapter<ValidateOTPInput> {
  /**
   * Input types are sent, never received, so this throws IllegalStateException if it is used for
   * parsing.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ValidateOTPInput,
  ) {
    // For Optional fields, Absent drops the key while Present(null) sends "alternateRecipient":
    // null, so the server can tell "not given" from "explicitly cleared".
    if (value.alternateRecipient is Optional.Present) {
        writer.name("alternateRecipient")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.alternateRecipient)
      }
    if (value.loginId is Optional.Present) {
        writer.name("loginId")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.loginId)
      }
    if (value.loginIdType is Optional.Present) {
        writer.name("loginIdType")
        LoginType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.loginIdType)
      }
    if (value.nonProfilePhoneNumber is Optional.Present) {
        writer.name("nonProfilePhoneNumber")
        // The present(), nullable() and obj() chain unwraps the Optional, writes null for a null
        // value, and otherwise opens a nested object filled by
        // IdentityPhoneNumberInput_InputAdapter.
        IdentityPhoneNumberInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.nonProfilePhoneNumber)
      }
    // otpCode sits in its alphabetical place among the optional keys and is written whatever the
    // other fields hold, so the smallest output is {"otpCode": "..."}.
    writer.name("otpCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.otpCode)
    if (value.otpOperation is Optional.Present) {
        writer.name("otpOperation")
        // Enum values are written through OtpOperation_ResponseAdapter, which emits the rawValue
        // string; nullable() covers Present(null).
        OtpOperation_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.otpOperation)
      }
    if (value.otpType is Optional.Present) {
        writer.name("otpType")
        OtpType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.otpType)
      }
    if (value.phoneNumber is Optional.Present) {
        writer.name("phoneNumber")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneNumber)
      }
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
