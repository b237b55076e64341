/*
 * Holds an annual savings percentage, a label and an optional amount. They are parcelled as an
 * int, a string, then a marker int that decides whether a double follows.
 */
package com.miroro.glass.membership.model.plan

import android.os.Parcel
import android.os.Parcelable
import app.util.parcel.ParcelWriter

data class AnnualSavings(
    /**
     * Annual Savings Percentage
     */
    val percentage: Int,
    val label: String,
    val value: Double?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(percentage)
            writeString(label)
            // A null value writes only a 0 marker. For 12.5 the reader needs a nonzero marker and
            // then the double, so the writer's output must keep that order.
            value?.let { value ->
                ParcelWriter.writeDoubleValue(parcel, 1, value)
            } ?: writeInt(0)

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnnualSavings> {
        override fun createFromParcel(parcel: Parcel): AnnualSavings {
            return with(parcel) {
                // label is read with !!, so a null string in its slot throws NullPointerException.
                AnnualSavings(
                    percentage = readInt(),
                    label = readString()!!,
                    value = readInt().takeIf { it != 0 }?.let { readDouble() }
                )
            }
        }

        override fun newArray(size: Int): Array<AnnualSavings?> {
            return arrayOfNulls(size)
        }
    }
}
