/*
 * Converts badge group JSON to and from UnifiedBadgeGroupV2. The group adapter reads flow,
 * members, name and pos with a selectName loop. Each members element goes through Member, which
 * hands that whole element object to the member interface adapter. Member is wrapped with
 * obj(true), which buffers each element so that Member.fromJson can rewind the reader to the start
 * of the object.
 */
package com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type.BadgeFlow
import com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type.adapter.BadgeFlow_ResponseAdapter

object UnifiedBadgeGroupV2Impl_ResponseAdapter {
  object Member :
      Adapter<com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupV2.Member> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupV2.Member {
      // The member fragment reads its fields from the start of the same object
      reader.rewind()
      // The interface adapter runs its own selectName loop over this element's fields and throws
      // at its !! if content, memId or memType is absent.
      val unifiedBadgeGroupMemberInterfaceV2 = UnifiedBadgeGroupMemberInterfaceV2Impl_ResponseAdapter.UnifiedBadgeGroupMemberInterfaceV2.fromJson(reader, customScalarAdapters)

      return com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupV2.Member(unifiedBadgeGroupMemberInterfaceV2 =
          unifiedBadgeGroupMemberInterfaceV2)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupV2.Member
    ) {
      // Writes the interface fields straight into the element object opened by obj(true), with no
      // nested key, so the output matches the shape that fromJson reads.
      UnifiedBadgeGroupMemberInterfaceV2Impl_ResponseAdapter.UnifiedBadgeGroupMemberInterfaceV2.toJson(writer, customScalarAdapters, value.unifiedBadgeGroupMemberInterfaceV2)
    }
  }

  object UnifiedBadgeGroupV2 :
      Adapter<com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupV2> {
    val RESPONSE_NAMES: List<String> = listOf("flow", "members", "name", "pos")

    /**
     * members, name and pos are required by the !! when the result is built; flow stays null when
     * absent or JSON null because its adapter is wrapped with nullable().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupV2 {
      var flow: BadgeFlow? = null
      var members: List<com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupV2.Member>? = null
      var name: String? = null
      var pos: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> flow = BadgeFlow_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Each array element becomes one Member; an empty array gives an empty list, which still
          // passes the !! below.
          1 -> members = Member.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> pos = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupV2(flow = flow, members = members!!, name =
          name!!, pos = pos!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupV2
    ) {
      writer.name("flow")
      // nullable() writes a JSON null for a null flow instead of passing null to the enum adapter.
      BadgeFlow_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.flow)

      writer.name("members")
      // Uses the same obj(true).list() wrapping as the read path, so each member is written as its
      // own object.
      Member.obj(true).list().toJson(writer, customScalarAdapters, value.members)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("pos")
      StringAdapter.toJson(writer, customScalarAdapters, value.pos)
    }
  }
}
