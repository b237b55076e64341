package com.miroro.glass.tempo.shared.model.support.product.p13n

import com.miroro.glass.tempo.shared.model.support.product.UnifiedBadgeGroupMemberInterface
import com.squareup.moshi.JsonClass

/**
 * A group of badges of the second version: its name, where it goes on the tile, how its members
 * flow, and the members.
 */
@JsonClass(generateAdapter = true)
data class UnifiedBadgeGroupV2(
    val name: String? = null,
    val pos: String? = null,
    val flow: String? = null,
    val members: List<UnifiedBadgeGroupMemberInterface>? = null,
)
