/*
 * Holds an optional monthly amount and an optional available-to-spend figure, readable from JSON
 * and passable through an Android Parcel. Each nullable Double is written as a presence int,
 * followed by the value only when one is present. The protected Parcel constructor reads that same
 * sequence back in the same order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class MonthlyLimits(val amount: Double? = null, val availableToSpend: Double? = null) :
    Parcelable {
    // region Parceling
    protected constructor(parcel: Parcel) : this(
        when (parcel.readInt()) {
            // Any non-zero flag means a Double follows, matching the 1 that writeToParcel writes
            // before a value.
            0 -> null
            else -> parcel.readDouble()
        }, when (parcel.readInt()) {
            0 -> null
            else -> parcel.readDouble()
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (amount) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeDouble(amount)
            }
        }

        when (availableToSpend) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeDouble(availableToSpend)
            }
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on MonthlyLimits, which is the form Android's
         * unparceling looks up.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<MonthlyLimits> = object : Parcelable.Creator<MonthlyLimits> {
            override fun createFromParcel(parcel: Parcel): MonthlyLimits =
                MonthlyLimits(parcel)

            override fun newArray(size: Int): Array<MonthlyLimits?> =
                arrayOfNulls(size)
        }
    }
    // endregion
}
