/*
 * Holds a bundled savings percentage and an optional amount. They are parcelled as an int, then a
 * marker int, then a double only when the marker is nonzero: the AnnualSavings layout without the
 * label.
 */
package com.miroro.glass.membership.model.plan

import android.os.Parcel
import android.os.Parcelable
import app.util.parcel.ParcelWriter

/**
 * @see AnnualSavings
 */
data class BundledAnnualSavings(
    /**
     * Bundled Annual Savings Percentage
     */
    val percentage: Int,

    val value: Double?

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(percentage)

            // A null value writes only the 0 marker, so BundledAnnualSavings(20, null) parcels as
            // two ints, 20 then 0.
            value?.let { value ->
                ParcelWriter.writeDoubleValue(parcel, 1, value)
            } ?: writeInt(0)

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BundledAnnualSavings> {
        override fun createFromParcel(parcel: Parcel): BundledAnnualSavings {
            return with(parcel) {
                // Named arguments are evaluated in source order, so percentage is read before the
                // marker, matching the write order.
                BundledAnnualSavings(
                    percentage = readInt(),
                    value = readInt().takeIf { it != 0 }?.let { readDouble() }
                )
            }
        }

        override fun newArray(size: Int): Array<BundledAnnualSavings?> {
            return arrayOfNulls(size)
        }
    }
}
