/*
 * Pairs an optional store id with an optional seller id. The pair can be read from JSON through a
 * Moshi-generated adapter and passed between Android components as a Parcelable, with both strings
 * written and read in the same order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class MPDeliverySlotsInput(val mpStoreId: String?, val sellerId: String?) : Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MPDeliverySlotsInput> {
            // Both fields are read in writeToParcel's order; either may come back null.
            override fun createFromParcel(parcel: Parcel) = MPDeliverySlotsInput(
                mpStoreId = parcel.readString(),
                sellerId = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<MPDeliverySlotsInput>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mpStoreId)
        parcel.writeString(sellerId)
    }
}
