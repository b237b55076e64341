/*
 * Holds an optional full price and an optional TenureSavings; it is read from JSON by the
 * generated Moshi adapter and also passed through a Parcel. In the parcel each nullable field is
 * preceded by an int marker. A present TenureSavings writes its own slots right after its marker.
 */
package com.miroro.glass.membership.model.plan

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import app.util.parcel.ParcelWriter

@JsonClass(generateAdapter = true)
data class ComparableDiscounts(
    val fullPrice: Double? = null,
    val savings: TenureSavings? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        fullPrice?.let { fullPrice -> ParcelWriter.writeDoubleValue(parcel, 1, fullPrice) } ?: parcel.writeInt(0)
        // The 1 marker tells createFromParcel that TenureSavings slots follow; a null savings
        // leaves only a 0.
        savings?.let { savings ->
            parcel.writeInt(1)
            savings.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComparableDiscounts> {
        override fun createFromParcel(parcel: Parcel): ComparableDiscounts {
            // Reads fullPrice's marker and value before the savings marker, the same order as
            // writeToParcel; the nested savings are rebuilt by TenureSavings.CREATOR from the
            // current parcel position.
            return ComparableDiscounts(
                fullPrice = parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                savings = parcel.readInt().takeIf { it != 0 }?.let { TenureSavings.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<ComparableDiscounts?> {
            return arrayOfNulls(size)
        }
    }
}
