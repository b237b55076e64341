/*
 * Holds optional nested members plus join, suffix and styleId strings, all null by default, and
 * passes its name to the superclass.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class CompositeGroupMember(
    val members: List<BadgeGroupMember>? = null,
    val join: String? = null,
    val suffix: String? = null,
    val styleId: String? = null
) : UnifiedBadgeGroupMemberInterface("CompositeGroupMember")
