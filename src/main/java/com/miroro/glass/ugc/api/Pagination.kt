/*
 * Carries paging data in five nullable fields; @Parcelize adds Parcel support and @JsonClass
 * requests a generated Moshi adapter.
 */
package com.miroro.glass.ugc.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class Pagination(
    val currentSpan: String?,
    val next: Next?,
    val pages: List<Page?>?,
    val previous: Previous?,
    val total: Int?
) : Parcelable
