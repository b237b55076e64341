/*
 * Pairs an optional CountryInfo with a phone number string and makes the pair Parcelable, writing
 * the country's fields inline in the same parcel.
 */
package com.miroro.glass.ui.shared.country

import android.os.Parcel
import android.os.Parcelable

data class CountryPhone(
    val countryInfo: CountryInfo?,
    val phone: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<CountryPhone> {
        override fun createFromParcel(parcel: Parcel): CountryPhone {
            return CountryPhone(parcel)
        }

        override fun newArray(size: Int): Array<CountryPhone?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads a presence flag first: 0 yields a null country, and any other value hands the same
     * parcel to CountryInfo's creator, which consumes its four strings before phone is read.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else CountryInfo.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (countryInfo == null) {
            // The flag keeps reads aligned: without it, the reader could not tell whether the next
            // string is a country name or the phone.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            countryInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

}
