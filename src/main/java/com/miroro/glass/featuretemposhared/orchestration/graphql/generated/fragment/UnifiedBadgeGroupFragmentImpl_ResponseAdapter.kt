/*
 * Reads a UnifiedBadgeGroupFragment from a JSON object and writes it back.
 * UnifiedBadgeGroupFragment reads "name" and a "members" array, and passes each member object to
 * Member. Member records the member's __typename, rewinds the reader, and hands the same object to
 * UnifiedBadgeGroupMemberInterfaceFragmentImpl_ResponseAdapter, which reads it again. Writing
 * follows the same path, with the member fields placed after __typename.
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

object UnifiedBadgeGroupFragmentImpl_ResponseAdapter {
    object Member: Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupFragment.Member> {
       /**
        * Positions in this list are the indices that selectName returns and that the when branches
        * match on, so the order matters.
        */
       val RESPONSE_NAMES = listOf<String>("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupFragment.Member {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The loop has already consumed this object's fields, so the reader is rewound to let
            // the interface fragment adapter read the same object from its start; this relies on
            // the buffering that obj(true) asks for in UnifiedBadgeGroupFragment.
            reader.rewind()
            val unifiedBadgeGroupMemberInterfaceFragment = UnifiedBadgeGroupMemberInterfaceFragmentImpl_ResponseAdapter.UnifiedBadgeGroupMemberInterfaceFragment.fromJson(reader, customScalarAdapters)

            // A member object without __typename fails here on the !! check.
            return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupFragment.Member(
                __typename = __typename!!,
                unifiedBadgeGroupMemberInterfaceFragment = unifiedBadgeGroupMemberInterfaceFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupFragment.Member) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // No new object is opened here, so the fragment's fields go into the same JSON object
            // as __typename.
            UnifiedBadgeGroupMemberInterfaceFragmentImpl_ResponseAdapter.UnifiedBadgeGroupMemberInterfaceFragment.toJson(writer, customScalarAdapters, value.unifiedBadgeGroupMemberInterfaceFragment)
        }
    }
    object UnifiedBadgeGroupFragment: Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupFragment> {
       val RESPONSE_NAMES = listOf<String>("name", "members")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupFragment {
            var name: String? = null
            var members: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupFragment.Member?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Read the chain from the inside out: each element is buffered, any element
                    // may be null, and the array may be null. For example "members": [null, {...}]
                    // gives a two-element list whose first entry is null, and a missing key leaves
                    // members null.
                    1 -> members = Member.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If "name" never appears, name!! throws, because name is required.
            return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupFragment(
                name = name!!,
                members = members
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupFragment) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("members")
            // This uses the same chain as fromJson, so a null list or null elements are written
            // back unchanged.
            Member.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.members)
        }
    }
}
