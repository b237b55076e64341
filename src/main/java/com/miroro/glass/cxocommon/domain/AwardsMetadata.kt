/*
 * Holds award quantity and amount figures and parcels them in a fixed order: minQty, a flag and
 * value for maxOffer, amount, minThresholdAmount, then a flag and value for missedByQty. The
 * nullable fields default to 0.0, so they are null only when set to null explicitly. In the
 * parcel, a 0 flag marks null and any other flag is followed by the double.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import app.util.parcel.ParcelWriter
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class AwardsMetadata(
    val minQty: Double = 0.0,
    val maxOffer: Double? = 0.0,
    val amount: Double = 0.0,
    val minThresholdAmount: Double = 0.0,
    val missedByQty: Double? = 0.0
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readDouble()
        },
        parcel.readDouble(),
        parcel.readDouble(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readDouble()
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(this.minQty)

        // The constructor reads an int and, when it is nonzero, a double after it, so this call
        // must write the flag and the value in that order.
        this.maxOffer?.let {
            ParcelWriter.writeDoubleValue(dest, 1, it)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeDouble(this.amount)
        dest.writeDouble(this.minThresholdAmount)

        missedByQty?.let {
            ParcelWriter.writeDoubleValue(dest, 1, it)
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AwardsMetadata> {
        override fun createFromParcel(parcel: Parcel): AwardsMetadata {
            return AwardsMetadata(parcel)
        }

        override fun newArray(size: Int): Array<AwardsMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
