/*
 * Reads and writes badge group fragments between JSON and the data classes. The group adapter
 * walks the object's fields by name and reads members through a buffered list of Member adapters.
 * Each Member adapter rewinds its buffered object and hands the whole object to the nested member
 * fragment adapter. Writing goes the other way: group fields go out in a fixed order, and each
 * member's nested value is written straight into the member object.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.BadgeFlow
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.BadgeFlow_ResponseAdapter

object UnifiedBadgeGroupV2TempoImpl_ResponseAdapter {
  object Member : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupV2Tempo.Member> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupV2Tempo.Member {
      // Rewinds to the start of this member's object so the nested adapter sees all of its fields;
      // this relies on the buffering set up by obj(true) in the group adapter.
      reader.rewind()
      val unifiedBadgeGroupMemberInterfaceV2Tempo = UnifiedBadgeGroupMemberInterfaceV2TempoImpl_ResponseAdapter.UnifiedBadgeGroupMemberInterfaceV2Tempo.fromJson(reader, customScalarAdapters)
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupV2Tempo.Member(
        unifiedBadgeGroupMemberInterfaceV2Tempo = unifiedBadgeGroupMemberInterfaceV2Tempo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupV2Tempo.Member
    ) {
      UnifiedBadgeGroupMemberInterfaceV2TempoImpl_ResponseAdapter.UnifiedBadgeGroupMemberInterfaceV2Tempo.toJson(writer, customScalarAdapters, value.unifiedBadgeGroupMemberInterfaceV2Tempo)
    }
  }

  object UnifiedBadgeGroupV2Tempo : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupV2Tempo> {
    /**
     * Order matters: selectName returns an index into this list, and the when branches in fromJson
     * map indices 0 to 3 to these names.
     */
    val RESPONSE_NAMES: List<String> = listOf("flow", "members", "name", "pos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupV2Tempo {
      var _flow: BadgeFlow? = null
      var _members: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupV2Tempo.Member>? = null
      var _name: String? = null
      var _pos: String? = null
      while (true) {
        // Any result other than 0 to 3, such as the end of the object, breaks the loop, so fields
        // may arrive in any order.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _flow = BadgeFlow_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _members = Member.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _pos = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if members, name or pos never appeared, while flow alone may stay null. For example
      // {"name":"a","pos":"b","members":[]} gives a null flow and an empty member list.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupV2Tempo(
        flow = _flow,
        members = _members!!,
        name = _name!!,
        pos = _pos!!
      )
    }

    /**
     * Emits only names and values, so the caller must already have opened the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupV2Tempo) {
      writer.name("flow")
      BadgeFlow_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.flow)
      writer.name("members")
      Member.obj(true).list().toJson(writer, customScalarAdapters, value.members)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("pos")
      StringAdapter.toJson(writer, customScalarAdapters, value.pos)
    }
  }
}
