/*
 * Converts the SetCompromised operation's JSON response to and from its Kotlin model classes, with
 * one adapter object for each nesting level. Data reads the top-level setCompromised field and
 * passes it to SetCompromised. That adapter sends each errors entry to Error and the result to
 * Result, and Result passes its two nested objects to PhoneNumber and MaskedPhoneNumberDetails.
 * Every fromJson collects fields into local nullable variables in whatever order they arrive, then
 * builds the model and asserts required fields with !!. Every toJson writes all fields in a fixed
 * order, nulls included.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentitySetCompromisedErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginType
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.IdentitySetCompromisedErrorCode_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.LoginType_ResponseAdapter

object SetCompromised_ResponseAdapter {
  /**
   * Adapter for the operation's root data object, which holds a single optional field.
   */
  object Data : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.Data {
      var _setCompromised: com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.Payload? = null
      while(true) {
        // selectName returns the index of the field name within RESPONSE_NAMES, so index 0 means
        // "setCompromised"; any other result ends the loop and finishes this object.
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the opening and closing of the nested JSON object around SetCompromised,
          // and nullable() turns a JSON null into a Kotlin null.
          0 -> _setCompromised = SetCompromised.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, setCompromised is simply null and no error is raised.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.Data(
        setCompromised = _setCompromised
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.Data) {
      writer.name("setCompromised")
      // When value.setCompromised is null, the nullable wrapper writes a JSON null under the name
      // instead of an object.
      SetCompromised.obj().nullable().toJson(writer, customScalarAdapters, value.setCompromised)
    }

    /**
     * The position of each name here is the branch index used in fromJson, so reordering this list
     * without updating the when branches would assign values to the wrong fields.
     */
    val RESPONSE_NAMES = listOf<String>("setCompromised")
  }

  /**
   * Reads the mutation payload: a list of errors plus an optional result.
   */
  object SetCompromised : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.Payload> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.Payload {
      var _errors: List<com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.Error>? = null
      var _result: com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.Result? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // errors has no nullable() wrapper, so it is read as a non-null list, and each element
          // goes through the Error adapter.
          0 -> _errors = Error.obj().list().fromJson(reader, customScalarAdapters)
          1 -> _result = Result.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If no errors key arrives, _errors!! throws NullPointerException, so every payload must
      // carry an errors list (possibly empty); result may be missing or null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.Payload(
        errors = _errors!!,
        result = _result
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.Payload) {
      writer.name("errors")
      // The whole list is written under one name, one object per element in list order.
      Error.obj().list().toJson(writer, customScalarAdapters, value.errors)
      writer.name("result")
      Result.obj().nullable().toJson(writer, customScalarAdapters, value.result)
    }

    val RESPONSE_NAMES = listOf<String>("errors", "result")
  }

  /**
   * Reads one error entry, which pairs an enum code with an optional human-readable message.
   */
  object Error : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.Error> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.Error {
      var _code: IdentitySetCompromisedErrorCode? = null
      var _message: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The code is decoded by the generated enum type adapter for
          // IdentitySetCompromisedErrorCode.
          0 -> _code = IdentitySetCompromisedErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // code is required and its absence throws at _code!!, while message may be absent or null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.Error(
        code = _code!!,
        message = _message
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.Error) {
      writer.name("code")
      IdentitySetCompromisedErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    val RESPONSE_NAMES = listOf<String>("code", "message")
  }

  object Result : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.Result> {
    /**
     * Reads the login identity. Only loginId and loginIdType are required; the other five fields
     * are optional.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.Result {
      var _loginId: String? = null
      var _loginIdType: LoginType? = null
      var _emailId: String? = null
      var _phoneNumber: com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.PhoneNumber? = null
      var _loginPhoneLastFour: String? = null
      var _maskedPhoneNumberDetails: com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.MaskedPhoneNumberDetails? = null
      var _loginMaskedEmailId: String? = null
      while(true) {
        // Because dispatch goes by name index rather than position, input such as
        // {"emailId":"a","loginId":"b"} yields indices 2 then 0 and fills both fields regardless
        // of order. A repeated key overwrites the earlier value.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _loginId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _loginIdType = LoginType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _emailId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The nested phone object is parsed by PhoneNumber, and a JSON null leaves _phoneNumber
          // null.
          3 -> _phoneNumber = PhoneNumber.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _loginPhoneLastFour = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _maskedPhoneNumberDetails = MaskedPhoneNumberDetails.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _loginMaskedEmailId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing loginId or loginIdType throws NullPointerException here. The remaining fields
      // default to null when their keys are absent.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.Result(
        loginId = _loginId!!,
        loginIdType = _loginIdType!!,
        emailId = _emailId,
        phoneNumber = _phoneNumber,
        loginPhoneLastFour = _loginPhoneLastFour,
        maskedPhoneNumberDetails = _maskedPhoneNumberDetails,
        loginMaskedEmailId = _loginMaskedEmailId
      )
    }

    /**
     * All seven names are always written, with null values emitted as JSON null, so serialized
     * output carries every key even when the model leaves them empty.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.Result) {
      writer.name("loginId")
      StringAdapter.toJson(writer, customScalarAdapters, value.loginId)
      writer.name("loginIdType")
      LoginType_ResponseAdapter.toJson(writer, customScalarAdapters, value.loginIdType)
      writer.name("emailId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emailId)
      writer.name("phoneNumber")
      PhoneNumber.obj().nullable().toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("loginPhoneLastFour")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.loginPhoneLastFour)
      writer.name("maskedPhoneNumberDetails")
      MaskedPhoneNumberDetails.obj().nullable().toJson(writer, customScalarAdapters, value.maskedPhoneNumberDetails)
      writer.name("loginMaskedEmailId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.loginMaskedEmailId)
    }

    val RESPONSE_NAMES = listOf<String>("loginId", "loginIdType", "emailId", "phoneNumber", "loginPhoneLastFour", "maskedPhoneNumberDetails", "loginMaskedEmailId")
  }

  object PhoneNumber : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.PhoneNumber> {
    /**
     * Reads a full phone number. number is mandatory, and both country fields are optional.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.PhoneNumber {
      var _number: String? = null
      var _countryCode: String? = null
      var _isoCountryCode: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is used because number is non-null in the model, unlike the two fields
          // below.
          0 -> _number = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isoCountryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent number throws at _number!!, and absent country fields become null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.PhoneNumber(
        number = _number!!,
        countryCode = _countryCode,
        isoCountryCode = _isoCountryCode
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.PhoneNumber) {
      writer.name("number")
      StringAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("countryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
      writer.name("isoCountryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.isoCountryCode)
    }

    val RESPONSE_NAMES = listOf<String>("number", "countryCode", "isoCountryCode")
  }

  object MaskedPhoneNumberDetails : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.MaskedPhoneNumberDetails> {
    /**
     * Reads the masked phone details. Unlike Result, where loginPhoneLastFour is nullable, here it
     * is required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.MaskedPhoneNumberDetails {
      var _loginPhoneLastFour: String? = null
      var _countryCode: String? = null
      var _isoCountryCode: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter reflects that loginPhoneLastFour is non-null in this model.
          0 -> _loginPhoneLastFour = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isoCountryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Building fails with NullPointerException if loginPhoneLastFour never appeared in the
      // object.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.MaskedPhoneNumberDetails(
        loginPhoneLastFour = _loginPhoneLastFour!!,
        countryCode = _countryCode,
        isoCountryCode = _isoCountryCode
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised.MaskedPhoneNumberDetails) {
      writer.name("loginPhoneLastFour")
      StringAdapter.toJson(writer, customScalarAdapters, value.loginPhoneLastFour)
      writer.name("countryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
      writer.name("isoCountryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.isoCountryCode)
    }

    /**
     * Index order must match the when branches in fromJson above.
     */
    val RESPONSE_NAMES = listOf<String>("loginPhoneLastFour", "countryCode", "isoCountryCode")
  }
}
