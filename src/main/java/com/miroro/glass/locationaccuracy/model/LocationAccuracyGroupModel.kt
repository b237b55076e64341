/*
 * Defines a Parcelable base type for the entries of LocationAccuracyAutoUpdateConfig's addresses
 * list, with two concrete kinds: a Divider with an optional width and an AutoUpdateAddress with a
 * store name and postal fields. Each subclass hand-writes equals, hashCode and toString over its
 * own fields. Each pairs writeToParcel with a CREATOR that reads the same values back in the same
 * order. No-argument constructors give an empty instance of each kind.
 */
package com.miroro.glass.locationaccuracy.model

import android.os.Parcel
import android.os.Parcelable

abstract class LocationAccuracyGroupModel : Parcelable {
    class Divider(val width: Int?) : LocationAccuracyGroupModel(), Parcelable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Divider) return false
            if (width != other.width) return false
            return true
        }
        override fun hashCode(): Int {
            // Any?.hashCode() gives 0 for a null width, which fits equals treating two null widths
            // as equal.
            var result = width.hashCode()
            return result
        }
        override fun toString(): String {
            return "Divider(width=$width)"
        }

        override fun describeContents() = 0
        /**
         * Convert to parcel
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Null is encoded as a single 0, otherwise 1 then the value. So width 12 writes [1,
            // 12] and null writes [0].
            if (width == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(width)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Divider> {
                /**
                 * Read from parcel
                 */
                override fun createFromParcel(parcel: Parcel): Divider {
                    // Reads the presence flag first and reads the width only when the flag is
                    // non-zero, mirroring writeToParcel.
                    return Divider(if (parcel.readInt() == 0) null else parcel.readInt())
                }

                override fun newArray(size: Int) = arrayOfNulls<Divider>(size)
            }
        }

        /**
         * Creates a Divider whose width is null.
         */
        constructor(): this(null)
    }

    class AutoUpdateAddress(
        val storeName: String,
        val addressLine1: String,
        val city: String,
        val state: String,
        val zipCode: String,
        val country: String?) : LocationAccuracyGroupModel(), Parcelable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AutoUpdateAddress) return false
            if (storeName != other.storeName) return false
            if (addressLine1 != other.addressLine1) return false
            if (city != other.city) return false
            if (state != other.state) return false
            if (zipCode != other.zipCode) return false
            if (country != other.country) return false
            return true
        }
        override fun hashCode(): Int {
            var result = storeName.hashCode()
            result = 31 * result + addressLine1.hashCode()
            result = 31 * result + city.hashCode()
            result = 31 * result + state.hashCode()
            result = 31 * result + zipCode.hashCode()
            // Only country is nullable, and a null country hashes to 0.
            result = 31 * result + country.hashCode()
            return result
        }
        override fun toString(): String {
            return "AutoUpdateAddress(storeName=$storeName, addressLine1=$addressLine1, city=$city, state=$state, zipCode=$zipCode," +
                " country=$country)"
        }

        override fun describeContents() = 0
        /**
         * Convert to parcel
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeString accepts null, so country needs no separate presence flag. The reader
            // takes it back with a plain readString.
            parcel.writeString(storeName)
            parcel.writeString(addressLine1)
            parcel.writeString(city)
            parcel.writeString(state)
            parcel.writeString(zipCode)
            parcel.writeString(country)
        }
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AutoUpdateAddress> {
                /**
                 * Read from parcel
                 */
                override fun createFromParcel(parcel: Parcel): AutoUpdateAddress {
                    // Argument order matches the write order. A null in any of the first five
                    // strings throws NullPointerException through !!.
                    return AutoUpdateAddress(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, parcel.readString()!!, parcel.readString())
                }

                override fun newArray(size: Int) = arrayOfNulls<AutoUpdateAddress>(size)
            }
        }

        /**
         * Address with all five required fields empty and no country.
         */
        constructor(): this("", "",
            "", "",
            "", null)
    }
}
