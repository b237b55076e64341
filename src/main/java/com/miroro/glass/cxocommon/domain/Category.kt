/*
 * Parcelable category path and path id with a generated Moshi adapter; both default to empty
 * strings.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Category(
        val categoryPath: String = "",
        val categoryPathId: String = "" ): Parcelable
