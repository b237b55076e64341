/*
 * Holds one badge group, read as an element of UnifiedBadge.groupsV2, made of a BadgeFlow, a list
 * of members, a name and a pos string, all non-null.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import fulfillment.BadgeFlow
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class UnifiedExperienceBadge(
    val flow: BadgeFlow,
    val members: List<UnifiedExperienceBadgeGroupMember>,
    val name: String,
    val pos: String
) : Parcelable
