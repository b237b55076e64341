/*
 * Converts the JSON response of GenerateOTP into typed objects and back, with one nested adapter
 * per level. Data holds the nullable generateOTP payload, the payload holds an optional OtpResult
 * and a required list of Error entries, and each Error carries a code decoded by the error-code
 * adapter. Each fromJson walks the current JSON object with selectName against its RESPONSE_NAMES
 * and keeps each recognized field in a local. It leaves the loop through the else branch, then
 * builds the value, and a NullPointerException from !! is thrown when a required field was never
 * seen. Each toJson writes every field in RESPONSE_NAMES order, nulls included.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityGenerateOTPErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.IdentityGenerateOTPErrorCode_ResponseAdapter

object GenerateOTP_ResponseAdapter {
  object Data : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOTP.Data> {
    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches below match, so reordering this list without renumbering the branches would store
     * values in the wrong variables.
     */
    val RESPONSE_NAMES = listOf(
      "generateOTP"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOTP.Data {
      var generateOTP: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOTP.GenerateOTPPayload? = null
      // The else branch is the only way out of this loop, taken when selectName returns anything
      // but a listed index.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the field as a nested JSON object through the GenerateOTP adapter below,
          // and nullable() lets an explicit JSON null yield a null payload rather than an error.
          0 -> generateOTP = GenerateOTP_ResponseAdapter.GenerateOTP.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without the generateOTP key is not an error here: the field simply stays null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOTP.Data(
        generateOTP = generateOTP
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOTP.Data,
    ) {
      writer.name("generateOTP")
      GenerateOTP_ResponseAdapter.GenerateOTP.obj().nullable().toJson(writer, customScalarAdapters, value.generateOTP)
    }
  }

  object GenerateOTP : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOTP.GenerateOTPPayload> {
    val RESPONSE_NAMES = listOf(
      "otpResult",
      "errors"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOTP.GenerateOTPPayload {
      var otpResult: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOTP.OtpResult? = null
      var errors: List<com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOTP.Error>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> otpResult = GenerateOTP_ResponseAdapter.OtpResult.obj().nullable().fromJson(reader, customScalarAdapters)
          // Errors use list() without nullable(), so an explicit JSON null for errors is not
          // accepted, and a missing key fails at the !! below.
          1 -> errors = GenerateOTP_ResponseAdapter.Error.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // errors is the only required field here, so {"otpResult": null, "errors": []} decodes to a
      // payload with a null otpResult and an empty list, while {"otpResult": null} throws.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOTP.GenerateOTPPayload(
        otpResult = otpResult,
        errors = errors!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOTP.GenerateOTPPayload,
    ) {
      writer.name("otpResult")
      GenerateOTP_ResponseAdapter.OtpResult.obj().nullable().toJson(writer, customScalarAdapters, value.otpResult)
      writer.name("errors")
      // The list is written as a JSON array even when empty, so a round trip keeps the errors key
      // that fromJson requires.
      GenerateOTP_ResponseAdapter.Error.obj().list().toJson(writer, customScalarAdapters, value.errors)
    }
  }

  object OtpResult : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOTP.OtpResult> {
    val RESPONSE_NAMES = listOf(
      "receiptId",
      "otpOperation",
      "otherAccountsWithPhone"
    )

    /**
     * Only otherAccountsWithPhone goes through a nullable adapter, so an absent receiptId or
     * otpOperation key fails at the !! below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOTP.OtpResult {
      var receiptId: String? = null
      var otpOperation: String? = null
      var otherAccountsWithPhone: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> receiptId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> otpOperation = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> otherAccountsWithPhone = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOTP.OtpResult(
        receiptId = receiptId!!,
        otpOperation = otpOperation!!,
        otherAccountsWithPhone = otherAccountsWithPhone
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOTP.OtpResult,
    ) {
      writer.name("receiptId")
      StringAdapter.toJson(writer, customScalarAdapters, value.receiptId)
      writer.name("otpOperation")
      StringAdapter.toJson(writer, customScalarAdapters, value.otpOperation)
      writer.name("otherAccountsWithPhone")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.otherAccountsWithPhone)
    }
  }

  object Error : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOTP.Error> {
    val RESPONSE_NAMES = listOf(
      "code",
      "message"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOTP.Error {
      var code: IdentityGenerateOTPErrorCode? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // code is required and decoded by IdentityGenerateOTPErrorCode_ResponseAdapter, while
          // message may be null or absent, giving an Error with a null message.
          0 -> code = IdentityGenerateOTPErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOTP.Error(
        code = code!!,
        message = message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOTP.Error,
    ) {
      // Both keys are always written, so a null message appears as an explicit JSON null rather
      // than being omitted.
      writer.name("code")
      IdentityGenerateOTPErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
