/*
 * Reads and writes UnifiedBadgeGroupMemberInterface values by delegating to a private Moshi that
 * picks a subtype from the "__typename" field. Both directions look up that Moshi's adapter for
 * the base type on each call.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import com.squareup.moshi.internal.Util

import badgetypes.MemberType

class UnifiedBadgeGroupMemberInterfaceJsonAdapter : JsonAdapter<UnifiedBadgeGroupMemberInterface>() {
    // Picks the concrete member class from the "__typename" label.
    private val moshi = Moshi.Builder().add(
        PolymorphicJsonAdapterFactory.of(UnifiedBadgeGroupMemberInterface::class.java, "__typename")
            .withSubtype(BadgeGroupMember::class.java, MemberType.BadgeGroupMember.name)
            .withSubtype(CompositeGroupMember::class.java, "CompositeGroupMember")
            .withDefaultValue(null)
    ).build()

    @FromJson
    override fun fromJson(reader: JsonReader): UnifiedBadgeGroupMemberInterface? {
        return moshi.adapter<UnifiedBadgeGroupMemberInterface>(UnifiedBadgeGroupMemberInterface::class.java, Util.NO_ANNOTATIONS).fromJson(reader)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, unifiedBadgeGroupMemberInterface: UnifiedBadgeGroupMemberInterface?) {
        moshi.adapter<UnifiedBadgeGroupMemberInterface>(UnifiedBadgeGroupMemberInterface::class.java, Util.NO_ANNOTATIONS).toJson(writer, unifiedBadgeGroupMemberInterface)
    }
}
