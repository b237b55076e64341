/*
 * Parcelable record of one offer id, marked deprecated in favour of UnavailableOffer.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import kotlin.ReplaceWith

@Deprecated(
        "deprecated by OL",
        ReplaceWith(
                "UnavailableOffer",
                "com.miroro.glass.cxocommon.domain.UnavailableOffer"))
data class OutOfStock(val offerId: String) : Parcelable {
    /**
     * Gives an instance with an empty offerId, since the single property is non-null.
     */
    constructor() : this(offerId = "")

    /**
     * Reading back a parcel whose string is null fails the !! assertion with a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutOfStock> {
        override fun createFromParcel(parcel: Parcel): OutOfStock {
            return OutOfStock(parcel)
        }

        override fun newArray(size: Int): Array<OutOfStock?> {
            return arrayOfNulls(size)
        }
    }
}
