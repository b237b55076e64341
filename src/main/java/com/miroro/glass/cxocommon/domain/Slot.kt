/*
 * Parcelable, JSON-mapped time slot with optional start and end time strings and an optional
 * slaInMins count.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Slot(
    val startTime: String? = null,
    val endTime: String? = null,
    val slaInMins: Int? = null) : Parcelable
