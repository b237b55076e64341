/*
 * Wraps a single offer identifier and parcels it by hand. The companion object named CREATOR
 * serves as the static creator that Android looks up.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

data class UnavailableOffer(
    val offerId: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerId)
    }

    companion object CREATOR : Parcelable.Creator<UnavailableOffer> {
        override fun createFromParcel(parcel: Parcel): UnavailableOffer {
            return UnavailableOffer(parcel)
        }

        override fun newArray(size: Int): Array<UnavailableOffer?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * offerId is non-null and always written, so a null read here makes the non-null assertion
     * throw NullPointerException.
     */
    private constructor(
        parcel: Parcel,
    ) : this (
        parcel.readString()!!
    )
}
