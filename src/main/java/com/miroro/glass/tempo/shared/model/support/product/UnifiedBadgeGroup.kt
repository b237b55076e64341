/*
 * Holds a badge group's optional name and its list of polymorphic members.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnifiedBadgeGroup(

        val name: String? = null,

        val members: List<UnifiedBadgeGroupMemberInterface>? = null
)
