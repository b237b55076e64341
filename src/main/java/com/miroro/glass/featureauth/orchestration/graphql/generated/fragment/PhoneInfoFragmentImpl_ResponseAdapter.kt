/*
 * Converts the phone-info fragment between its JSON response form and PhoneInfoFragment objects.
 * The outer adapter reads and writes six fields: three booleans that must be present and three
 * nullable values. It hands the nested masked-phone object to the sibling MaskedPhoneNumberDetails
 * adapter through obj().nullable(). Reading and writing both work on the fields of an object that
 * has already been opened, so the enclosing braces come from the caller.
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

object PhoneInfoFragmentImpl_ResponseAdapter {
  object PhoneInfoFragment :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.PhoneInfoFragment> {
    /**
     * Each name's position is the index that the when branches in fromJson match on, so this list
     * and those branch numbers must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
          "isEmailSessionTrusted", "isPhoneSessionTrusted", "phoneLastFour",
          "maskedPhoneNumberDetails", "shouldCollectPhone", "loginId"
        )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
         com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.PhoneInfoFragment {
      // The locals start as null so that fields absent from the response remain detectable after
      // the loop.
      var _isEmailSessionTrusted: Boolean? = null
      var _isPhoneSessionTrusted: Boolean? = null
      var _phoneLastFour: String? = null
      var _maskedPhoneNumberDetails: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.PhoneInfoFragment.MaskedPhoneNumberDetails? = null
      var _shouldCollectPhone: Boolean? = null
      var _loginId: String? = null
      // Example: for input with loginId first and isEmailSessionTrusted second, selectName gives 5
      // and then 0. The loop continues until a result outside 0..5 arrives, and a name seen again
      // overwrites its earlier value.
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _isEmailSessionTrusted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isPhoneSessionTrusted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _phoneLastFour = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _maskedPhoneNumberDetails = MaskedPhoneNumberDetails.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _shouldCollectPhone = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _loginId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If isEmailSessionTrusted, isPhoneSessionTrusted or shouldCollectPhone is missing, !!
      // throws NullPointerException; a missing phoneLastFour, maskedPhoneNumberDetails or loginId
      // simply stays null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.PhoneInfoFragment(
        isEmailSessionTrusted = _isEmailSessionTrusted!!,
        isPhoneSessionTrusted = _isPhoneSessionTrusted!!,
        phoneLastFour = _phoneLastFour,
        maskedPhoneNumberDetails = _maskedPhoneNumberDetails,
        shouldCollectPhone = _shouldCollectPhone!!,
        loginId = _loginId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.PhoneInfoFragment
    ) {
      // Fields are written in RESPONSE_NAMES order, nulls included; fromJson matches by name, so
      // it does not depend on this order when reading.
      writer.name("isEmailSessionTrusted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEmailSessionTrusted)
      writer.name("isPhoneSessionTrusted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPhoneSessionTrusted)
      writer.name("phoneLastFour")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneLastFour)
      writer.name("maskedPhoneNumberDetails")
      MaskedPhoneNumberDetails.obj().nullable().toJson(writer, customScalarAdapters, value.maskedPhoneNumberDetails)
      writer.name("shouldCollectPhone")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldCollectPhone)
      writer.name("loginId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.loginId)
    }
  }

  /**
   * The shape matches the multi-factor fragment's nested adapter, but this one is bound to
   * PhoneInfoFragment.MaskedPhoneNumberDetails, so the two adapters cannot be swapped.
   */
  object MaskedPhoneNumberDetails :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.PhoneInfoFragment.MaskedPhoneNumberDetails> {
    val RESPONSE_NAMES: List<String> = listOf(
          "loginPhoneLastFour", "countryCode", "isoCountryCode"
        )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
         com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.PhoneInfoFragment.MaskedPhoneNumberDetails {
      var _loginPhoneLastFour: String? = null
      var _countryCode: String? = null
      var _isoCountryCode: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Only this field uses the non-null StringAdapter; the two country codes accept JSON
          // null.
          0 -> _loginPhoneLastFour = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isoCountryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // loginPhoneLastFour must have appeared or !! throws; the country codes default to null when
      // absent.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.PhoneInfoFragment.MaskedPhoneNumberDetails(
        loginPhoneLastFour = _loginPhoneLastFour!!,
        countryCode = _countryCode,
        isoCountryCode = _isoCountryCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.PhoneInfoFragment.MaskedPhoneNumberDetails
    ) {
      // Only the three name/value pairs are written; the obj() wrapper in the outer adapter
      // supplies the surrounding object.
      writer.name("loginPhoneLastFour")
      StringAdapter.toJson(writer, customScalarAdapters, value.loginPhoneLastFour)
      writer.name("countryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
      writer.name("isoCountryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.isoCountryCode)
    }
  }
}
