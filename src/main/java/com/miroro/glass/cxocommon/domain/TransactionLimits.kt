/*
 * Wraps an optional amount, mapped to JSON by Moshi and to parcels by Parcelize.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TransactionLimits(val amount: Double? = null) : Parcelable
