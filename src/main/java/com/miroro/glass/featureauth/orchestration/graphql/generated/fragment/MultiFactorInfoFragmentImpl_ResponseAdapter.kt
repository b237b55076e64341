/*
 * Converts the multi-factor fragment between its JSON response form and the Kotlin data objects,
 * in both directions. The outer adapter reads and writes five fields. It hands the nested
 * phone-details object to the sibling MaskedPhoneNumberDetails adapter, wrapped with
 * obj().nullable() so that either a JSON null or an object decodes. Both fromJson methods read the
 * fields of an object the reader is already inside, and both toJson methods write only name/value
 * pairs, so the caller or the obj() wrapper opens and closes the object.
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.MultiFactorOption
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.MultiFactorOption_ResponseAdapter

object MultiFactorInfoFragmentImpl_ResponseAdapter {
  object MultiFactorInfoFragment :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MultiFactorInfoFragment> {
    /**
     * selectName returns the position of a matched name in this list, and the when branches in
     * fromJson match on those positions, so reordering or inserting a name here without
     * renumbering the branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
          "nextFactor", "phoneLastFour", "maskedPhoneNumberDetails", "receiptId",
          "hasRemainingFactors"
        )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
         com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MultiFactorInfoFragment {
      // Every field starts as null so that a name absent from the response can be detected after
      // the loop; if a name appears twice, the later value overwrites the earlier one.
      var _nextFactor: MultiFactorOption? = null
      var _phoneLastFour: String? = null
      var _maskedPhoneNumberDetails: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MultiFactorInfoFragment.MaskedPhoneNumberDetails? = null
      var _receiptId: String? = null
      var _hasRemainingFactors: Boolean? = null
      // Example: for input with receiptId, nextFactor and hasRemainingFactors in that order,
      // selectName yields 3, 0 and 4, and the next result outside 0..4 ends the loop, leaving
      // phoneLastFour and maskedPhoneNumberDetails null.
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _nextFactor = MultiFactorOption_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _phoneLastFour = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _maskedPhoneNumberDetails = MaskedPhoneNumberDetails.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _receiptId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _hasRemainingFactors = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // nextFactor and hasRemainingFactors are required: if either never appeared, !! throws
      // NullPointerException instead of building the fragment.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MultiFactorInfoFragment(
        nextFactor = _nextFactor!!,
        phoneLastFour = _phoneLastFour,
        maskedPhoneNumberDetails = _maskedPhoneNumberDetails,
        receiptId = _receiptId,
        hasRemainingFactors = _hasRemainingFactors!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MultiFactorInfoFragment
    ) {
      // Every field is written in RESPONSE_NAMES order, and null values go through the nullable
      // adapters rather than being left out.
      writer.name("nextFactor")
      MultiFactorOption_ResponseAdapter.toJson(writer, customScalarAdapters, value.nextFactor)
      writer.name("phoneLastFour")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneLastFour)
      writer.name("maskedPhoneNumberDetails")
      MaskedPhoneNumberDetails.obj().nullable().toJson(writer, customScalarAdapters, value.maskedPhoneNumberDetails)
      writer.name("receiptId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.receiptId)
      writer.name("hasRemainingFactors")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasRemainingFactors)
    }
  }

  /**
   * This adapter is bound to the multi-factor fragment's own nested type, which is distinct from
   * the same-named type in the phone-info fragment even though both have the same three fields.
   */
  object MaskedPhoneNumberDetails :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MultiFactorInfoFragment.MaskedPhoneNumberDetails> {
    val RESPONSE_NAMES: List<String> = listOf(
          "loginPhoneLastFour", "countryCode", "isoCountryCode"
        )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
         com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MultiFactorInfoFragment.MaskedPhoneNumberDetails {
      var _loginPhoneLastFour: String? = null
      var _countryCode: String? = null
      var _isoCountryCode: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // loginPhoneLastFour is read with the non-null StringAdapter and checked by !! below, so
          // it must be present; the two country codes may be null or absent.
          0 -> _loginPhoneLastFour = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isoCountryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MultiFactorInfoFragment.MaskedPhoneNumberDetails(
        loginPhoneLastFour = _loginPhoneLastFour!!,
        countryCode = _countryCode,
        isoCountryCode = _isoCountryCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MultiFactorInfoFragment.MaskedPhoneNumberDetails
    ) {
      // The surrounding braces for these three fields come from the obj() wrapper in the outer
      // adapter.
      writer.name("loginPhoneLastFour")
      StringAdapter.toJson(writer, customScalarAdapters, value.loginPhoneLastFour)
      writer.name("countryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
      writer.name("isoCountryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.isoCountryCode)
    }
  }
}
