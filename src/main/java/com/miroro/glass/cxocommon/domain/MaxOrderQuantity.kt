/*
 * Holds three required integer limits for pickup, unscheduled delivery and delivery. The limits
 * are read from JSON through a Moshi-generated adapter and passed between Android components as a
 * Parcelable, always as three ints in the same order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class MaxOrderQuantity(
    val pickup: Int,
    val unscheduledDelivery: Int,
    val delivery: Int
) : Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MaxOrderQuantity> {
            // The ints are read in the order writeToParcel writes them; a different order would
            // silently swap the limits.
            override fun createFromParcel(parcel: Parcel) = MaxOrderQuantity(
                pickup = parcel.readInt(),
                unscheduledDelivery = parcel.readInt(),
                delivery = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<MaxOrderQuantity>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The order pickup, unscheduledDelivery, delivery must match the creator above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pickup)
        parcel.writeInt(unscheduledDelivery)
        parcel.writeInt(delivery)
    }
}
