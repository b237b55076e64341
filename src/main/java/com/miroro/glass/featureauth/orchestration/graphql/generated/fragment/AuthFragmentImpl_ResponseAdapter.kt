/*
 * Converts between the JSON of an auth response and AuthFragment, with a nested adapter for its
 * optional phone number. Reading walks the object's keys through JsonReader.selectName and keeps
 * each matched value in a nullable local. It builds the data class once the keys run out. Writing
 * emits the same keys in a fixed order. The outer adapter hands the phoneNumber key to the
 * PhoneNumber adapter wrapped by obj and nullable, so neither fromJson opens or closes an object
 * itself.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginType
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.LoginType_ResponseAdapter

object AuthFragmentImpl_ResponseAdapter {
  object AuthFragment :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.AuthFragment> {
    /**
     * Position in this list is the index selectName returns, so each entry must stay in step with
     * the when branch of the same number; reordering the list alone would, for example, put a cid
     * value into loginId.
     */
    val RESPONSE_NAMES: List<String> = listOf("loginId", "loginIdType", "emailId", "cid",
        "authCode", "identityToken", "phoneNumber", "firstName", "lastName", "isAssociate")

    /**
     * Expects the reader to be already inside the auth object, since it never begins or ends one.
     * Keys may arrive in any order, and a key seen twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.AuthFragment {
      var loginId_: String? = null
      var loginIdType_: LoginType? = null
      var emailId_: String? = null
      var cid_: String? = null
      var authCode_: String? = null
      var identityToken_: String? = null
      var phoneNumber_:
          com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.AuthFragment.PhoneNumber? =
          null
      var firstName_: String? = null
      var lastName_: String? = null
      var isAssociate_: Boolean? = null

      // Each pass reads one key and its value; the loop ends on the first selectName result
      // outside 0 to 9, leaving any field not yet seen as null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> loginId_ = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> loginIdType_ = LoginType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> emailId_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> cid_ = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> authCode_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> identityToken_ = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj handles the braces of the nested object around PhoneNumber.fromJson, and nullable
          // turns a JSON null into a null phone number instead of reading an object.
          6 -> phoneNumber_ = PhoneNumber.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> firstName_ = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> lastName_ = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> isAssociate_ = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Required fields are checked with !!, so a response lacking loginId, loginIdType, cid,
      // identityToken, firstName, lastName or isAssociate throws NullPointerException here;
      // emailId, authCode and phoneNumber may stay null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.AuthFragment(
        loginId = loginId_!!,
        loginIdType = loginIdType_!!,
        emailId = emailId_,
        cid = cid_!!,
        authCode = authCode_,
        identityToken = identityToken_!!,
        phoneNumber = phoneNumber_,
        firstName = firstName_!!,
        lastName = lastName_!!,
        isAssociate = isAssociate_!!
      )
    }

    /**
     * Writes all ten keys in the order of RESPONSE_NAMES, nulls included, between braces the
     * caller opens and closes, so fromJson above can read the output back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.AuthFragment
    ) {
      writer.name("loginId")
      StringAdapter.toJson(writer, customScalarAdapters, value.loginId)
      writer.name("loginIdType")
      LoginType_ResponseAdapter.toJson(writer, customScalarAdapters, value.loginIdType)
      writer.name("emailId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emailId)
      writer.name("cid")
      StringAdapter.toJson(writer, customScalarAdapters, value.cid)
      writer.name("authCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.authCode)
      writer.name("identityToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.identityToken)
      writer.name("phoneNumber")
      PhoneNumber.obj().nullable().toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("isAssociate")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAssociate)
    }
  }

  object PhoneNumber :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.AuthFragment.PhoneNumber> {
    /**
     * Indices 0, 1 and 2 here match the when branches in fromJson below.
     */
    val RESPONSE_NAMES: List<String> = listOf("countryCode", "number", "isoCountryCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.AuthFragment.PhoneNumber {
      var countryCode_: String? = null
      var number_: String? = null
      var isoCountryCode_: String? = null

      // For example, {"number":"1234","countryCode":null} yields index 1 then 0, so number_ is
      // "1234" while countryCode_ and isoCountryCode_ stay null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> countryCode_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> number_ = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isoCountryCode_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only number is required; without it the !! throws, while both country codes default to
      // null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.AuthFragment.PhoneNumber(
        countryCode = countryCode_,
        number = number_!!,
        isoCountryCode = isoCountryCode_
      )
    }

    /**
     * Writes the three keys in list order, null codes included as JSON null; the enclosing object
     * comes from obj in the outer adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.AuthFragment.PhoneNumber
    ) {
      writer.name("countryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
      writer.name("number")
      StringAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("isoCountryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.isoCountryCode)
    }
  }
}
