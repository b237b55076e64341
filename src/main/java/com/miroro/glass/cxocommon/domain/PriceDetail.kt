/*
 * Holds an optional name, billing frequency and price row, and parcels them so that each null
 * survives the round trip.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cxo.fulfillment.Frequency

@JsonClass(generateAdapter = true)
data class PriceDetail(
        val name: String? = null,
        val frequency: Frequency? = null,
        val price: PriceDetailRow? = null
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // An int flag of 0 or 1 comes before each nullable object so createFromParcel knows
        // whether a value follows; name needs no flag because writeString accepts null.
        if (frequency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by its name and restored with valueOf, which throws if the name
            // is not a Frequency constant.
            parcel.writeString(frequency.name)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PriceDetail> {
        override fun createFromParcel(source: Parcel): PriceDetail {
            // Arguments are evaluated left to right, so the reads follow the written order: name,
            // then the frequency flag and name, then the price flag and row.
            return PriceDetail(source.readString(), if (source.readInt() == 0) { null } else { Frequency.valueOf(source.readString()!!) }, if (source.readInt() == 0) { null } else { PriceDetailRow.CREATOR.createFromParcel(source) })
        }

        override fun newArray(size: Int) = arrayOfNulls<PriceDetail>(size)
    }
}
