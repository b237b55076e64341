package com.miroro.glass.tempo.shared.model.support.product

import moshi.FromJson
import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshi.ToJson

import moshiadapters.PolymorphicJsonAdapterFactory

import moshiinternal.Util

import badgetypes.MemberType

class UnifiedBadgeGroupMemberInterfaceJsonAdapter : JsonAdapter<UnifiedBadgeGroupMemberInterface>() {
    // Picks the concrete member class from the "__typename" label.
    private val moshi = Moshi.Builder().add(
        PolymorphicJsonAdapterFactory.of(UnifiedBadgeGroupMemberInterface::class.java, "__typename")
            .withSubtype(BadgeGroupMember::class.java, MemberType.BadgeGroupMember.name)
            .withSubtype(CompositeGroupMember::class.java, "CompositeGroupMember")
            .b(null)
    ).build()

    /**
     * Each call looks the polymorphic adapter up again from the private Moshi instance rather than
     * holding it in a field.
     */
    @FromJson
    override fun fromJson(reader: JsonReader): UnifiedBadgeGroupMemberInterface? {
        return moshi.adapter<UnifiedBadgeGroupMemberInterface>(UnifiedBadgeGroupMemberInterface::class.java, Util.NO_ANNOTATIONS).fromJson(reader)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, unifiedBadgeGroupMemberInterface: UnifiedBadgeGroupMemberInterface?) {
        moshi.adapter<UnifiedBadgeGroupMemberInterface>(UnifiedBadgeGroupMemberInterface::class.java, Util.NO_ANNOTATIONS).toJson(writer, unifiedBadgeGroupMemberInterface)
    }
}
