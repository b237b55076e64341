/*
 * Country record holding a code, a display name, a flag asset URL and a phone code. It is
 * parcelled as four strings written and read in one fixed order, and CountryList reuses that
 * format inline.
 */
package com.miroro.glass.globalintentcenter.model

import android.os.Parcel
import android.os.Parcelable

data class Country(
    val code: String,
    val name: String,
    val flagAssetUrl: String,
    val phoneCode: String
) : Parcelable {

    /**
     * The no-argument constructor gives all four fields as empty strings.
     */
    constructor() : this("","","","")

    init {
        // Result is not used
        if (code.isNotBlank() && code.length >= 2) {
            code.substring(0..1)
        }
    }

    class CountryCreator: Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(
                code = parcel.readString().toString(),
                name = parcel.readString().toString(),
                flagAssetUrl = parcel.readString().toString(),
                phoneCode = parcel.readString().toString()
            )
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = CountryCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(flagAssetUrl)
        dest.writeString(phoneCode)
    }
}
