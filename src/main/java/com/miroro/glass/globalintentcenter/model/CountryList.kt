/*
 * Parcelable list of countries plus a success flag. writeToParcel writes the count, then each
 * country's four strings through Country.writeToParcel, then the flag; the creator reads them back
 * in that order.
 */
package com.miroro.glass.globalintentcenter.model

import android.os.Parcel
import android.os.Parcelable

data class CountryList(val countries: List<Country>, val isSuccessful: Boolean) : Parcelable {

    /**
     * Defaults to an empty, unsuccessful list.
     */
    constructor() : this(emptyList(), false)

    class CountryListCreator : Parcelable.Creator<CountryList> {
        override fun createFromParcel(parcel: Parcel): CountryList {
            val size = parcel.readInt()
            // A negative count makes the ArrayList constructor throw IllegalArgumentException.
            val countries = ArrayList<Country>(size)
            for (i in 0 until size) {
                countries.add(Country.CREATOR.createFromParcel(parcel))
            }
            // Any nonzero value reads as true, matching the 1/0 written below.
            val isSuccessful = parcel.readInt() != 0
            return CountryList(countries, isSuccessful)
        }

        override fun newArray(size: Int): Array<CountryList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryList> = CountryListCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(countries.size)
        for (country in countries) {
            // Countries carry no separator, so the reader finds their boundaries only through the
            // leading count.
            country.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isSuccessful) 1 else 0)
    }
}
