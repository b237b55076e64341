/*
 * Holds an optional numeric value and an optional unit string, read from JSON through a
 * Moshi-generated adapter and passed between Android components as a Parcelable. writeToParcel
 * writes a presence flag before the int, and the creator reads the fields back in that same order,
 * so the two sides must change together.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
public data class LineItemSubscriptionFrequency(
    val value: Int? = null,
    val unitOfMeasure: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineItemSubscriptionFrequency> = LineItemSubscriptionFrequencyCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The property is copied to a local so the null check smart-casts it to Int for writeInt.
        val value = value
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value)
        }
        dest.writeString(this.unitOfMeasure)
    }

    class LineItemSubscriptionFrequencyCreator : Parcelable.Creator<LineItemSubscriptionFrequency> {
        override fun createFromParcel(parcel: Parcel): LineItemSubscriptionFrequency {
            // Arguments are evaluated left to right, so the flag, then the int (read only when the
            // flag is nonzero), then the string are read in writeToParcel's order.
            return LineItemSubscriptionFrequency(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LineItemSubscriptionFrequency?> {
            return arrayOfNulls(size)
        }
    }
}
