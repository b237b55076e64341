/*
 * Holds a phone number, its optional country codes and its last four digits, and parcels the four
 * strings in declaration order.
 */
package com.miroro.glass.auth.ui.mellero.data

import android.os.Parcel
import android.os.Parcelable

data class PhoneDetail(
    val phoneNumber: String,
    val countryCode: String?,
    val isoCountryCode: String?,
    val phoneLastFour: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneDetail> = PhoneDetailCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        // Both country codes may be null. writeString accepts null and readString returns it, so
        // the creator reads these two without !!, while the first and last strings are asserted
        // non-null.
        parcel.writeString(countryCode)
        parcel.writeString(isoCountryCode)
        parcel.writeString(phoneLastFour)
    }

    override fun describeContents(): Int = 0

    class PhoneDetailCreator : Parcelable.Creator<PhoneDetail> {
        override fun createFromParcel(parcel: Parcel): PhoneDetail {
            return PhoneDetail(
                phoneNumber = parcel.readString()!!,
                countryCode = parcel.readString(),
                isoCountryCode = parcel.readString(),
                phoneLastFour = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PhoneDetail?> {
           return arrayOfNulls(size)
        }
    }
}
