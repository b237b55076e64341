/*
 * Groups optional badge lists, which Moshi's generated adapter maps to JSON and Parcelize maps to
 * parcels. Of these parameters, only flags has no default.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class UnifiedBadge(
    val flags: List<BadgeInterface>?,
    val groups: List<UnifiedBadgeGroup>? = null,
    val groupsV2: List<UnifiedExperienceBadge>? = null,
    val tags: List<BadgeInterface>? = null
) : Parcelable
