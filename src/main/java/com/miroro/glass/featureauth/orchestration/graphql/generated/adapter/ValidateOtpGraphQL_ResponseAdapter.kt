/*
 * Converts the JSON payload of the validateOTP response into nested ValidateOtpGraphQL objects and
 * writes those objects back out as JSON. Data reads the top-level validateOTP field through
 * ValidateOTP. ValidateOTP reads an errors array through Error and an optional otpResult through
 * OtpResult, which in turn reads an optional multiFactorInfo through MultiFactorInfo. Each
 * fromJson collects fields into nullable locals in whatever order the keys arrive and then builds
 * the result, so a required field that never appeared fails only at construction. Each toJson
 * writes name/value pairs in a fixed order into an object opened by its caller, which for nested
 * adapters is the obj() wrapper.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateOtpGraphQL
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MultiFactorInfoFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MultiFactorInfoFragmentImpl_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityValidateOTPErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.IdentityValidateOTPErrorCode_ResponseAdapter

object ValidateOtpGraphQL_ResponseAdapter {
  object Data : Adapter<ValidateOtpGraphQL.Data> {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches in fromJson; validateOTP is index 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("validateOTP")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateOtpGraphQL.Data {
      var _validateOTP: ValidateOtpGraphQL.ValidateOTP? = null
      // Loops over the object's keys: selectName gives the index of a listed key, and any other
      // result, including the end of the object, breaks out; if validateOTP never appears the
      // field simply stays null, which Data allows.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the braces of the nested object, and nullable() turns a JSON null into a
          // Kotlin null before ValidateOTP.fromJson is ever called.
          0 -> _validateOTP = ValidateOTP.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ValidateOtpGraphQL.Data(
        validateOTP = _validateOTP
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ValidateOtpGraphQL.Data,
    ) {
      writer.name("validateOTP")
      // A null value is written as an explicit JSON null under the key, not omitted, because the
      // name is written first and nullable() then emits null.
      ValidateOTP.obj().nullable().toJson(writer, customScalarAdapters, value.validateOTP)
    }
  }

  object ValidateOTP : Adapter<ValidateOtpGraphQL.ValidateOTP> {
    /**
     * errors is index 0 and otpResult index 1, matching the when below; the keys may arrive in
     * either order.
     */
    val RESPONSE_NAMES: List<String> = listOf("errors", "otpResult")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ValidateOtpGraphQL.ValidateOTP {
      var _errors: List<ValidateOtpGraphQL.Error>? = null
      var _otpResult: ValidateOtpGraphQL.OtpResult? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and calls Error's fromJson once per element in array order,
          // so an empty array gives an empty list.
          0 -> _errors = com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.ValidateOtpGraphQL_ResponseAdapter.Error.obj().list().fromJson(reader, customScalarAdapters)
          1 -> _otpResult = OtpResult.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // errors is required: for {"otpResult":null} the loop ends with _errors still null and !!
      // throws NullPointerException, while {"errors":[],"otpResult":null} yields an empty error
      // list and a null otpResult.
      return ValidateOtpGraphQL.ValidateOTP(
        errors = _errors!!,
        otpResult = _otpResult
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ValidateOtpGraphQL.ValidateOTP,
    ) {
      writer.name("errors")
      com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.ValidateOtpGraphQL_ResponseAdapter.Error.obj().list().toJson(writer, customScalarAdapters, value.errors)
      writer.name("otpResult")
      OtpResult.obj().nullable().toJson(writer, customScalarAdapters, value.otpResult)
    }
  }

  object Error : Adapter<ValidateOtpGraphQL.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ValidateOtpGraphQL.Error {
      var _code: IdentityValidateOTPErrorCode? = null
      var _message: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // code is read through the enum type's adapter, while message on the next branch goes
          // through NullableStringAdapter and so accepts a JSON null.
          0 -> _code = IdentityValidateOTPErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A payload without code makes !! throw NullPointerException; a missing or null message just
      // leaves message null.
      return ValidateOtpGraphQL.Error(
        code = _code!!,
        message = _message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ValidateOtpGraphQL.Error,
    ) {
      writer.name("code")
      IdentityValidateOTPErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  object OtpResult : Adapter<ValidateOtpGraphQL.OtpResult> {
    /**
     * allowSkipResetPassword, otpOperation and multiFactorInfo map to indexes 0, 1 and 2 in the
     * when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("allowSkipResetPassword", "otpOperation", "multiFactorInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ValidateOtpGraphQL.OtpResult {
      var _allowSkipResetPassword: Boolean? = null
      var _otpOperation: String? = null
      var _multiFactorInfo: ValidateOtpGraphQL.MultiFactorInfo? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _allowSkipResetPassword = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Unlike its neighbours, otpOperation uses the non-null StringAdapter, and the !! at
          // construction also fails when the key is absent.
          1 -> _otpOperation = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole nested object so that MultiFactorInfo.fromJson can rewind
          // it and read it a second time for the fragment.
          2 -> _multiFactorInfo = MultiFactorInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"otpOperation":"X"} the result has otpOperation X and null for both
      // allowSkipResetPassword and multiFactorInfo.
      return ValidateOtpGraphQL.OtpResult(
        allowSkipResetPassword = _allowSkipResetPassword,
        otpOperation = _otpOperation!!,
        multiFactorInfo = _multiFactorInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ValidateOtpGraphQL.OtpResult,
    ) {
      writer.name("allowSkipResetPassword")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.allowSkipResetPassword)
      writer.name("otpOperation")
      StringAdapter.toJson(writer, customScalarAdapters, value.otpOperation)
      writer.name("multiFactorInfo")
      MultiFactorInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.multiFactorInfo)
    }
  }

  object MultiFactorInfo : Adapter<ValidateOtpGraphQL.MultiFactorInfo> {
    /**
     * Only hasPasskeyOnProfile is read in the first pass; the fragment's fields are read in the
     * second pass after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("hasPasskeyOnProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ValidateOtpGraphQL.MultiFactorInfo {
      var _hasPasskeyOnProfile: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter does not accept null, and the !! below makes the key required as well.
          0 -> _hasPasskeyOnProfile = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment reads the same object again from the start
      reader.rewind()
      // The fragment's result is kept as its own field next to hasPasskeyOnProfile instead of
      // being merged into it.
      val multiFactorInfoFragment: MultiFactorInfoFragment =
          MultiFactorInfoFragmentImpl_ResponseAdapter.MultiFactorInfoFragment.fromJson(reader, customScalarAdapters)

      return ValidateOtpGraphQL.MultiFactorInfo(
        hasPasskeyOnProfile = _hasPasskeyOnProfile!!,
        multiFactorInfoFragment = multiFactorInfoFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ValidateOtpGraphQL.MultiFactorInfo,
    ) {
      writer.name("hasPasskeyOnProfile")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPasskeyOnProfile)

      // The fragment adapter is called without obj(), so its fields go into the same JSON object
      // as hasPasskeyOnProfile instead of a nested one.
      MultiFactorInfoFragmentImpl_ResponseAdapter.MultiFactorInfoFragment.toJson(writer, customScalarAdapters, value.multiFactorInfoFragment)
    }
  }
}
