/*
 * Models the five supported countries as a sealed set of singleton objects, each giving a code,
 * display name, dial code, flag drawable id and flag image address through exhaustive when blocks
 * on the receiver. Because the class is sealed, adding a country will not compile until every one
 * of those when blocks covers it. Each object is Parcelable and writes only a marker int, so
 * unparceling returns the same singleton. A nested lookup maps free-form strings such as names,
 * codes and dial codes back to an object.
 */
package com.miroro.glass.auth.domain

import android.os.Parcel
import android.os.Parcelable

sealed class CountryCode : Parcelable {

    /**
     * USA yields "US", which fromString also accepts, so code maps back to the same object for
     * every country.
     */
    val code: String
        get() = when (this) {
            is CA -> "CA"
            is CL -> "CL"
            is CO -> "CO"
            is MX -> "MX"
            is USA -> "US"
        }

    val displayName: String
        get() = when (this) {
            is CA -> "Canada"
            is CL -> "Chile"
            is CO -> "Columbia"
            is MX -> "Mexico"
            is USA -> "United States"
        }

    /**
     * CA and USA share "+1", and fromString resolves "+1" to USA, so CA.dialCode does not lead
     * back to CA through the lookup.
     */
    val dialCode: String
        get() = when (this) {
            is CA -> "+1"
            is CL -> "+56"
            is CO -> "+57"
            is MX -> "+52"
            is USA -> "+1"
        }

    /**
     * Only CA and USA resolve to a drawable; CL, CO and MX return 0, which callers have to treat
     * as no resource id.
     */
    val flagResId: Int
        get() = when (this) {
            is CA -> R.drawable.wrapped_ic_flag_canada
            is CL -> 0
            is CO -> 0
            is MX -> 0
            is USA -> R.drawable.wrapped_ic_flag_usa
        }

    val flagUrl: String
        get() = when (this) {
            is CA -> "https://i5.walmartimages.com/dfw/63fd9f59-b62d/55cb1e0c-3d9f-42e0-abae-d4b7ee70ca17/v1/FlagCanada.png"
            is CL -> "https://i5.walmartimages.com/dfw/63fd9f59-371f/660563d5-9bad-44c2-8f49-14701947bcc5/v1/FlagChile.png"
            is CO -> "https://i5.walmartimages.com/dfw/63fd9f59-8088/ffda2472-2d86-409a-ad35-1796545451f1/v1/FlagColombia.png"
            is MX -> "https://i5.walmartimages.com/dfw/63fd9f59-cbd0/530234ff-90bd-473d-9bb6-4370e45ca0a4/v1/FlagMexico.png"
            is USA -> "https://i5.walmartimages.com/dfw/63fd9f59-a70c/f8d8ce5c-2948-4cdc-ab2c-ee745f33f53b/v1/FlagUSA.png"
        }

    object USA : CountryCode() {
        override fun describeContents(): Int = 0
        /**
         * The int's value is read back and discarded, since the object itself is the only state.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) =
            parcel.writeInt(1) // Marker value for singleton
        @JvmField
        val CREATOR = object : Parcelable.Creator<USA> {
            override fun createFromParcel(parcel: Parcel): USA {
                parcel.readInt() // Read the marker value
                // Returning the singleton keeps identity checks such as === and is-matches valid
                // after a trip through a parcel.
                return USA
            }
            override fun newArray(size: Int): Array<USA?> = arrayOfNulls(size)
        }
    }
    object CL : CountryCode() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) =
            parcel.writeInt(1) // Marker value for singleton
        @JvmField
        val CREATOR = object : Parcelable.Creator<CL> {
            override fun createFromParcel(parcel: Parcel): CL {
                parcel.readInt() // Read the marker value
                return CL
            }
            override fun newArray(size: Int): Array<CL?> = arrayOfNulls(size)
        }
    }
    object CA : CountryCode() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) =
            parcel.writeInt(1) // Marker value for singleton
        @JvmField
        val CREATOR = object : Parcelable.Creator<CA> {
            override fun createFromParcel(parcel: Parcel): CA {
                parcel.readInt() // Read the marker value
                return CA
            }
            override fun newArray(size: Int): Array<CA?> = arrayOfNulls(size)
        }
    }
    object MX : CountryCode() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) =
            parcel.writeInt(1) // Marker value for singleton
        @JvmField
        val CREATOR = object : Parcelable.Creator<MX> {
            override fun createFromParcel(parcel: Parcel): MX {
                parcel.readInt() // Read the marker value
                return MX
            }
            override fun newArray(size: Int): Array<MX?> = arrayOfNulls(size)
        }
    }
    object CO : CountryCode() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) =
            parcel.writeInt(1) // Marker value for singleton
        @JvmField
        val CREATOR = object : Parcelable.Creator<CO> {
            override fun createFromParcel(parcel: Parcel): CO {
                parcel.readInt() // Read the marker value
                return CO
            }
            override fun newArray(size: Int): Array<CO?> = arrayOfNulls(size)
        }
    }

    class CountryCodeLookup(){
        companion object {
            @JvmStatic
            fun fromString(code: String?): CountryCode? {
                return when (code) {
                    "United States" -> USA
                    "USA" -> USA
                    "US" -> USA
                    "+1" -> USA
                    "1"-> USA
                    "Chile" -> CL
                    "CL" -> CL
                    "+56"-> CL
                    "56"-> CL
                    "Canada" -> CA
                    "CA" -> CA
                    "Mexico" -> MX
                    "MX" -> MX
                    "+52"-> MX
                    "52"-> MX
                    "Columbia" -> CO
                    "CO" -> CO
                    "+57"-> CO
                    "57"-> CO
                    else -> null
                }
            }
        }
    }

    /**
     * Puts the dial code before the code, e.g. USA gives "(+1) US" and MX gives "(+52) MX".
     */
    override fun toString(): String {
        return "($dialCode) $code"
    }
}
