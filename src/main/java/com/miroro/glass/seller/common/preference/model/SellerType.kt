/*
 * Parcelable model, also read and written by Moshi, that holds an optional seller type name
 * defaulting to null.
 */
package com.miroro.glass.seller.common.preference.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SellerType(
    val name: String? = null
) : Parcelable
