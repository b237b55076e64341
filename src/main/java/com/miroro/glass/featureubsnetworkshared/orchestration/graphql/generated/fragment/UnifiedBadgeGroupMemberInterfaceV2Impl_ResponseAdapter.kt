/*
 * Converts badge group member JSON to and from UnifiedBadgeGroupMemberInterfaceV2 and its nested
 * Content items. Each fromJson matches the current object's keys against RESPONSE_NAMES with
 * selectName and stores each value in a local var. It builds the data class once the loop ends,
 * and toJson writes the same keys in the same order. The content array goes through Content
 * wrapped by obj() and list(): Content handles one object's fields, and the wrappers open and
 * close each object and the array.
 */
package com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type.MemberContentType
import com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type.adapter.MemberContentType_ResponseAdapter

object UnifiedBadgeGroupMemberInterfaceV2Impl_ResponseAdapter {
  object Content :
      Adapter<com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceV2.Content> {
    /**
     * A name's position in this list is the branch number in fromJson's when, so a reorder or
     * insert here must be mirrored there; for example "styleId" is at 3 and is read by branch 3.
     */
    val RESPONSE_NAMES:
        List<String> =
        listOf("actionId", "contDesc", "fbStyleId",
        "styleId", "type", "url", "value")

    /**
     * Fields may arrive in any order, and each local is set by its own branch. styleId and type
     * are non-null in the result, so a response missing either one throws at the !! when the
     * object is built. The other five fields stay null if they are absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceV2.Content {
      var actionId: String? = null
      var contDesc: String? = null
      var fbStyleId: String? = null
      var styleId: String? = null
      var type: MemberContentType? = null
      var url: String? = null
      var value: String? = null

      // Reading continues until selectName returns an index with no branch, which ends this
      // object's fields.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> actionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> contDesc = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> fbStyleId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike its neighbours, this field uses StringAdapter rather than the nullable one.
          3 -> styleId = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> type = MemberContentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          5 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceV2.Content(actionId = actionId, contDesc = contDesc,
          fbStyleId = fbStyleId, styleId = styleId!!, type = type!!, url = url,
          value = value)
    }

    /**
     * Writes only names and values, because the enclosing object is opened and closed by the
     * caller, such as the obj() wrapper in the member adapter. writer.name is called for every
     * field, so null fields are written by name with a null value.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceV2.Content
    ) {
      writer.name("actionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionId)

      writer.name("contDesc")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contDesc)

      writer.name("fbStyleId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fbStyleId)

      writer.name("styleId")
      StringAdapter.toJson(writer, customScalarAdapters, value.styleId)

      writer.name("type")
      MemberContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object UnifiedBadgeGroupMemberInterfaceV2 :
      Adapter<com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceV2> {
    val RESPONSE_NAMES:
        List<String> =
        listOf("content", "fbMemStyleId", "memId", "memStyleId", "memType")

    /**
     * Uses the same selectName loop as Content.fromJson; content, memId and memType are required
     * by the !! when the result is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceV2 {
      var content: List<com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceV2.Content>? = null
      var fbMemStyleId: String? = null
      var memId: String? = null
      var memStyleId: String? = null
      var memType: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the start and end of each element object around Content, and list()
          // collects the JSON array into a List.
          0 -> content = Content.obj().list().fromJson(reader, customScalarAdapters)
          1 -> fbMemStyleId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> memId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> memStyleId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> memType = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceV2(content = content!!, fbMemStyleId = fbMemStyleId,
          memId = memId!!, memStyleId = memStyleId, memType = memType!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceV2
    ) {
      // Mirrors the read path, with list() writing the array and obj() writing each element object
      // around Content.toJson.
      writer.name("content")
      Content.obj().list().toJson(writer, customScalarAdapters, value.content)

      writer.name("fbMemStyleId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fbMemStyleId)

      writer.name("memId")
      StringAdapter.toJson(writer, customScalarAdapters, value.memId)

      writer.name("memStyleId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.memStyleId)

      writer.name("memType")
      StringAdapter.toJson(writer, customScalarAdapters, value.memType)
    }
  }
}
