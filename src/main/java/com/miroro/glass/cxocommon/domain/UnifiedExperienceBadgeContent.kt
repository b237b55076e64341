/*
 * Holds one piece of badge content with seven non-null properties, a ContentType and six strings,
 * and it is Parcelable and converted by UnifiedExperienceBadgeContentJsonAdapter.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import fulfillment.ContentType
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class UnifiedExperienceBadgeContent(
    val actionId: String,
    val contDesc: String,
    val fbStyleId: String,
    val styleId: String,
    val type: ContentType,
    val url: String,
    val value: String
) : Parcelable
