/*
 * Holds one member of a UnifiedExperienceBadge: a list of UnifiedExperienceBadgeContent plus four
 * non-null strings, with a Moshi-generated JSON adapter and Parcelable support.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class UnifiedExperienceBadgeGroupMember(
    val content: List<UnifiedExperienceBadgeContent>,
    val fbMemStyleId: String,
    val memId: String,
    val memStyleId: String,
    val memType: String
) : Parcelable
