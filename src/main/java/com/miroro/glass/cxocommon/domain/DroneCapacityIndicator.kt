/*
 * Holds occupiedCapacity and overCapacity, both optional, and parcels them as a string followed by
 * a three-state boolean; the @JsonClass annotation asks Moshi for an adapter class for JSON.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class DroneCapacityIndicator(
    val occupiedCapacity: String? = null,
    val overCapacity: Boolean? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(occupiedCapacity)
        // overCapacity uses one or two ints: null writes 0, true writes 1 then 1, and false writes
        // 1 then 0. createFromParcel reads the flag before the value.
        if (overCapacity == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (overCapacity) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DroneCapacityIndicator> = DroneCapacityIndicatorCreator()
    }

    class DroneCapacityIndicatorCreator : Parcelable.Creator<DroneCapacityIndicator> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            DroneCapacityIndicator(
                readString(),
                if (readInt() == 0) null else readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<DroneCapacityIndicator>(size)
    }
}
