/*
 * Holds one breakdown entry: a type, an amount and an optional item count, serialized by a
 * generated Moshi adapter and written to a Parcel in field order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import app.assist.ParcelIntegerWriter
import com.squareup.moshi.JsonClass
import fulfillment.BreakDownType

@JsonClass(generateAdapter = true)
data class AllocationBreakDown(
    val breakDownType: BreakDownType = BreakDownType.UNKNOWN,
    val value: Double = 0.0,
    val itemCount: Int?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as the enum name, so the valueOf call in createFromParcel throws if that constant
        // is later renamed or removed.
        parcel.writeString(breakDownType.name)
        parcel.writeDouble(value)
        // Flag 0 marks a null itemCount, and flag 1 comes before the count.
        if (itemCount == null) parcel.writeInt(0)
        else ParcelIntegerWriter.write(parcel, 1, itemCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllocationBreakDown> {
        override fun createFromParcel(parcel: Parcel): AllocationBreakDown {
            return AllocationBreakDown(
                breakDownType = BreakDownType.valueOf(parcel.readString()!!),
                value = parcel.readDouble(),
                itemCount = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AllocationBreakDown?> {
            return arrayOfNulls(size)
        }
    }
}
