/*
 * Parcelable, JSON-mapped holder of a single required, non-null sellerId string.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SlotRequestSellerInfo(val sellerId: String): Parcelable
