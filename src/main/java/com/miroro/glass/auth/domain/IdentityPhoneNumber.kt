/*
 * Holds a phone number with optional country and ISO country codes and writes them to a parcel as
 * three strings in a fixed order.
 */
package com.miroro.glass.auth.domain

import android.os.Parcel
import android.os.Parcelable

data class IdentityPhoneNumber(
    val phoneNumber: String,
    val countryCode: String?,
    val isoCountryCode: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order phoneNumber, countryCode, isoCountryCode must match the reads in createFromParcel;
     * writeString accepts null for the two optional fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneNumber)
        dest.writeString(countryCode)
        dest.writeString(isoCountryCode)

    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<IdentityPhoneNumber> {
            override fun createFromParcel(parcel: Parcel): IdentityPhoneNumber {
                // Only phoneNumber is asserted non-null; the two optional strings come back as
                // written, null included.
                return IdentityPhoneNumber(parcel.readString()!!, parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<IdentityPhoneNumber?> {
                return arrayOfNulls(size)
            }
        }
    }
}
