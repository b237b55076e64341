/*
 * Parcelable account status record; every field has a default, so any subset of JSON keys builds
 * one.
 */
package com.miroro.glass.seller.auth.api.model

import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MartAccountInfo(
    val status: String? = null,
    val modifiedDate: String? = null,
    val eligibleForReactivation: Boolean = false
) : Parcelable
