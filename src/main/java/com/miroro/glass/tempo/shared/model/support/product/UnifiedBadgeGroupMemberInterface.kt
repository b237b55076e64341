/*
 * Base for badge group members, tagged by their "__typename" label.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import badgetypes.MemberType

@JsonClass(generateAdapter = true)
sealed class UnifiedBadgeGroupMemberInterface(
        @Json(name = "__typename")
        val _typeName: String
) {
    val memberTypeEnum: MemberType by lazy {
        // Matched case-insensitively; unknown labels fall back to BadgeGroupMember, and the result
        // is evaluated once.
        MemberType.values().find { it.name.equals(_typeName, ignoreCase = true) } ?: MemberType.BadgeGroupMember
    }
}
