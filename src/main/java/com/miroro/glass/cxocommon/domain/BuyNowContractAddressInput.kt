/*
 * Carries an address of five optional strings between Android components as a Parcelable.
 * writeToParcel and createFromParcel must keep the same field order, because the parcel holds only
 * the values in sequence.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

data class BuyNowContractAddressInput(
    val addressLineOne: String?,
    val addressLineTwo: String?,
    val city: String?,
    val postalCode: String?,
    val state: String?,
) : Parcelable {
    /**
     * Gives an address with every field null.
     */
    constructor() : this(null, null, null, null, null)

    companion object CREATOR : Parcelable.Creator<BuyNowContractAddressInput> {
        override fun createFromParcel(parcel: Parcel): BuyNowContractAddressInput {
            return BuyNowContractAddressInput(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BuyNowContractAddressInput?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null strings are written as null and come back as null from readString.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addressLineOne)
        dest.writeString(addressLineTwo)
        dest.writeString(city)
        dest.writeString(postalCode)
        dest.writeString(state)
    }
}
