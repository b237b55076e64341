/*
 * Maps one badge group member from JSON: id and key are required, every other field is optional
 * and defaults to null, and the key is resolved to a DefaultStoreOptions value on demand.
 */
package com.miroro.glass.tempo.shared.model.support.product

import badges.DefaultStoreOptions
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeGroupMember(
    val id: String,
    val key: String,
    val text: String? = null,
    val rank: Int? = null,
    val type: String? = null,
    val slaText: String? = null,
    val slaDate: String? = null,
    val slaDateISO: String? = null,
    val styleId: String? = null,
    val memberType: String? = null,
    val otherInfo: OtherInfo? = null,
    val templates: TemplatesBadges? = null,
    val sla: FulfillmentBadgeSla? = null,
    val textTemplate: String? = null,
    val textValues: List<String>? = null,
    val badgeContent: List<BadgeContent>? = null
) : UnifiedBadgeGroupMemberInterface("BadgeGroupMember") {

    /**
     * Matched by name ignoring case on first read, with UNKNOWN when no name fits; because it is
     * declared in the body, it is left out of equals, hashCode and toString.
     */
    val keyEnum: DefaultStoreOptions by lazy {
        DefaultStoreOptions.values().find { it.name.equals(key, ignoreCase = true) }
            ?: DefaultStoreOptions.UNKNOWN
    }
}
