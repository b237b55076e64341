/*
 * Holds one review badge: three strings that default to empty when a constructor call omits them,
 * plus a nullable GlassBadge.
 */
package com.miroro.glass.ugc.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class ReviewBadge(
    val badgeType: String = "",
    val contentType: String = "",
    val id: String = "",
    val glassBadge: GlassBadge?
): Parcelable
