/*
 * Holds badge lists and badge groups read from JSON, and exposes the group lists through
 * null-tolerant views.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.miroro.glass.tempo.shared.model.support.product.p13n.UnifiedBadgeGroupV2

@JsonClass(generateAdapter = true)
data class UnifiedBadges(

    val flags: List<BadgeInterface>? = null,

    val tags: List<BadgeInterface>? = null,

    val labels: List<BadgeInterface>? = null,

    @Json(name = "groups")
    val _groups: List<UnifiedBadgeGroup>? = null,

    @Json(name = "groupsV2")
    val _groupsV2: List<UnifiedBadgeGroupV2>? = null
) {
    /**
     * A missing groups list becomes an empty list, and null entries are dropped; computed once on
     * first access.
     */
    val nonNullGroups: List<UnifiedBadgeGroup> by lazy {
        _groups?.filterNotNull() ?: emptyList()
    }

    /**
     * Unlike nonNullGroups, this stays null when groupsV2 is absent.
     */
    val nonNullGroupsV2: List<UnifiedBadgeGroupV2>? by lazy {
        _groupsV2?.filterNotNull()
    }
}
