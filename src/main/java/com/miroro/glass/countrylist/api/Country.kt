/*
 * Represents a country as four strings (code, name, flag asset URL, phone code) that can travel
 * through an Android Parcel and be read from or written to JSON by the Moshi-generated adapter.
 * writeToParcel and CREATOR must use the same field order, because a Parcel stores values by
 * position only. equals and hashCode both cover all four fields, so instances with equal strings
 * act as the same key in sets and maps.
 */
package com.miroro.glass.countrylist.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

/**
 * A country with its code, name, flag asset URL and phone code.
 */

@JsonClass(generateAdapter = true)
class Country(
        val code: String,
        val name: String,
        val flagAssetUrl: String,
        val phoneCode: String
) : Parcelable {
        /**
         * Builds a Country whose four fields are all empty strings.
         */
        constructor() : this("", "", "","")

        override fun describeContents(): Int = 0

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Country> =
                        object : Parcelable.Creator<Country> {
                                // Reads the strings back in the order writeToParcel wrote them;
                                // each non-null assertion throws if its slot holds null.
                                override fun createFromParcel(parcel: Parcel): Country =
                                        Country(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

                                override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
                        }
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Country) return false

                if (code != other.code) return false
                if (name != other.name) return false
                if (flagAssetUrl != other.flagAssetUrl) return false
                if (phoneCode != other.phoneCode) return false

                return true
        }

        override fun hashCode(): Int {
                // Folds the field hashes with multiplier 31, in the same field order as equals;
                // Int overflow simply wraps.
                var result = code.hashCode()
                result = result * 31 + name.hashCode()
                result = result * 31 + flagAssetUrl.hashCode()
                result = result * 31 + phoneCode.hashCode()
                return result
        }


        override fun toString(): String =
                "Country(code=$code, name=$name, flagAssetUrl=$flagAssetUrl, phoneCode=$phoneCode)"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(code)
                parcel.writeString(name)
                parcel.writeString(flagAssetUrl)
                parcel.writeString(phoneCode)
        }

}
