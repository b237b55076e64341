/*
 * Pairs two required strings, a prefix and a suffix, and carries them to and from JSON through its
 * generated adapter and through Parcels by hand.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class DeliveryLabel(
    val prefix: String,
    val suffix: String
) : Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // prefix goes before suffix and createFromParcel reads in the same order; both are
        // non-null, so the !! reads hold.
        parcel.writeString(prefix)
        parcel.writeString(suffix)
    }

    companion object CREATOR : Parcelable.Creator<DeliveryLabel> {
        override fun newArray(size: Int): Array<DeliveryLabel?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): DeliveryLabel =
            DeliveryLabel(
                parcel.readString()!!,
                parcel.readString()!!
            )
    }
}
