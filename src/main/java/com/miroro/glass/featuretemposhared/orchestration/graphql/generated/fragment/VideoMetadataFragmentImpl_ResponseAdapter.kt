/*
 * Converts video metadata fragments between JSON and VideoMetadataFragment. fromJson fills one
 * nullable local per field while fields arrive in any order, then builds the object, and it fails
 * if any of the three lists is missing. toJson writes all ten fields back in the fixed order of
 * RESPONSE_NAMES, including null strings.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

object VideoMetadataFragmentImpl_ResponseAdapter {
  object VideoMetadataFragment : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.VideoMetadataFragment> {
    /**
     * Indices into this list are the branch numbers in fromJson, so adding or reordering a name
     * means the when branches and the constructor call must be updated to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("contentType", "customerDetails", "disclaimerText", "domain", "flowType", "labels", "membershipStatus", "membershipText", "overlayText", "uniqueId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.VideoMetadataFragment {
      var _contentType: String? = null
      var _customerDetails: String? = null
      var _disclaimerText: String? = null
      var _domain: String? = null
      var _flowType: List<String>? = null
      var _labels: List<String>? = null
      var _membershipStatus: List<String>? = null
      var _membershipText: String? = null
      var _overlayText: String? = null
      var _uniqueId: String? = null
      // Loops until selectName returns a value outside 0 to 9, which happens at the end of the
      // object; a repeated name simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Seven string fields use the nullable adapter, so a JSON null and an absent key both
          // leave the property null.
          0 -> _contentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _customerDetails = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _disclaimerText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _domain = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The three list fields use non-null adapters for both the list and its items, unlike
          // the string fields.
          4 -> _flowType = StringAdapter.list().fromJson(reader, customScalarAdapters)
          5 -> _labels = StringAdapter.list().fromJson(reader, customScalarAdapters)
          6 -> _membershipStatus = StringAdapter.list().fromJson(reader, customScalarAdapters)
          7 -> _membershipText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _overlayText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _uniqueId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! on the three lists throws if any of them was absent from the JSON. For example
      // {"flowType":["a"],"labels":[],"membershipStatus":[]} yields a fragment whose seven strings
      // are all null.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.VideoMetadataFragment(
        contentType = _contentType,
        customerDetails = _customerDetails,
        disclaimerText = _disclaimerText,
        domain = _domain,
        flowType = _flowType!!,
        labels = _labels!!,
        membershipStatus = _membershipStatus!!,
        membershipText = _membershipText,
        overlayText = _overlayText,
        uniqueId = _uniqueId
      )
    }

    /**
     * Writes names and values only, without opening or closing an object, so the caller supplies
     * the surrounding object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.VideoMetadataFragment) {
      writer.name("contentType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentType)
      writer.name("customerDetails")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customerDetails)
      writer.name("disclaimerText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.disclaimerText)
      writer.name("domain")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.domain)
      writer.name("flowType")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.flowType)
      writer.name("labels")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.labels)
      writer.name("membershipStatus")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.membershipStatus)
      writer.name("membershipText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.membershipText)
      writer.name("overlayText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.overlayText)
      writer.name("uniqueId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uniqueId)
    }
  }
}
