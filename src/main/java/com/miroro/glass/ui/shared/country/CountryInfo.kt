/*
 * Holds a country's display name, abbreviation, optional phone prefix and flag icon URL, and makes
 * it Parcelable by hand. writeToParcel writes the four strings in field order, and the private
 * parcel constructor reads them back in that same order, so the two must change together.
 */
package com.miroro.glass.ui.shared.country

import android.os.Parcel
import android.os.Parcelable

data class CountryInfo(
    val name: String,
    val abbreviation: String,
    val phonePrefix: String?,
    val flagIconUrl: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<CountryInfo> {
        override fun createFromParcel(parcel: Parcel): CountryInfo {
            return CountryInfo(parcel)
        }

        override fun newArray(size: Int): Array<CountryInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Only phonePrefix may come back null; the other three reads use !! and throw if a null was
     * written.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(abbreviation)
        parcel.writeString(phonePrefix)
        parcel.writeString(flagIconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

}
