/*
 * Immutable, parcelable record of one benefit entry, with a required int id and string code and
 * every other property optional, defaulting to null, false or an empty list.
 */
package com.miroro.glass.membership.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class WalmartPlusBenefit(
    val id: Int,
    val code: String,
    val name: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val mobileDetail: String? = null,
    val linkText: String? = null,
    val secondaryLinkText: String? = null,
    val povImage: String? = null,
    val isAvailable: Boolean = false,
    val benefitLegalInfo: List<MembershipDisclaimerLink>? = emptyList()
) : Parcelable
