/*
 * Reads and writes UnifiedBadgeGroupMemberInterfaceV2Tempo and its Content entries as JSON. For
 * "content", the outer adapter runs Content over each array element, and Content passes its "type"
 * field to MemberContentType_ResponseAdapter. Each fromJson collects fields into nullable locals
 * and checks the required ones only when it builds the result. Each toJson writes every field by
 * name, including nulls, in the same order as RESPONSE_NAMES.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.MemberContentType
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.MemberContentType_ResponseAdapter

object UnifiedBadgeGroupMemberInterfaceV2TempoImpl_ResponseAdapter {
    object Content: Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceV2Tempo.Content> {
       /**
        * The index order here must match the when branches 0 to 6 below.
        */
       val RESPONSE_NAMES = listOf<String>("actionId", "contDesc", "fbStyleId", "styleId", "type", "url", "value")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceV2Tempo.Content {
            var actionId: String? = null
            var contDesc: String? = null
            var fbStyleId: String? = null
            var styleId: String? = null
            var type: MemberContentType? = null
            var url: String? = null
            var value: String? = null
            while (true) {
                // Keys may arrive in any order. Each matched index fills one local, and any other
                // result ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> actionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> contDesc = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> fbStyleId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // styleId is read with StringAdapter rather than NullableStringAdapter because
                    // the model requires a value.
                    3 -> styleId = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> type = MemberContentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    5 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Only styleId and type are checked with !!, so an entry missing either one throws.
            // The five optional fields stay null when they are absent.
            return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceV2Tempo.Content(
                actionId = actionId,
                contDesc = contDesc,
                fbStyleId = fbStyleId,
                styleId = styleId!!,
                type = type!!,
                url = url,
                value = value
            )
        }

        /**
         * All seven keys are written even when their values are null, so the output has the same
         * names whichever fields were set.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceV2Tempo.Content) {
            writer.name("actionId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionId)

            writer.name("contDesc")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.contDesc)

            writer.name("fbStyleId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fbStyleId)

            writer.name("styleId")
            StringAdapter.toJson(writer, customScalarAdapters, value.styleId)

            writer.name("type")
            // The enum value is written through the same adapter that parsed it in fromJson.
            MemberContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }
    object UnifiedBadgeGroupMemberInterfaceV2Tempo: Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceV2Tempo> {
       /**
        * The index order here must match the when branches 0 to 4 below.
        */
       val RESPONSE_NAMES = listOf<String>("content", "fbMemStyleId", "memId", "memStyleId", "memType")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceV2Tempo {
            var content: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceV2Tempo.Content>? = null
            var fbMemStyleId: String? = null
            var memId: String? = null
            var memStyleId: String? = null
            var memType: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // No nullable() wrapper appears at either level, which matches the non-null
                    // List<Content> in the model. obj() is called without buffering because
                    // nothing in this adapter rewinds the reader.
                    0 -> content = Content.obj().list().fromJson(reader, customScalarAdapters)
                    1 -> fbMemStyleId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> memId = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> memStyleId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> memType = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Example: an object that has "memId" and "memType" but no "content" key still fails
            // at content!!. An empty list has to arrive as [] rather than be left out.
            return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceV2Tempo(
                content = content!!,
                fbMemStyleId = fbMemStyleId,
                memId = memId!!,
                memStyleId = memStyleId,
                memType = memType!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceV2Tempo) {
            writer.name("content")
            // This is the same chain as in fromJson, so content is written as an array of objects
            // with no null handling at either level.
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
