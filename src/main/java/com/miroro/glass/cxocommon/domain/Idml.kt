/*
 * Wraps a list of VisionImage entries, empty by default, as a Parcelable value Moshi can read.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Idml(
    val visionImage: List<VisionImage> = emptyList()
) : Parcelable
