/*
 * Parcelable vision center data; its generated-adapter annotation makes Moshi use
 * VisionCenterAttributesJsonAdapter, and both fields default to null.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class VisionCenterAttributes(
    val visionCenterApproved: Boolean? = null,
    val ageGroup: String? = null) : Parcelable
