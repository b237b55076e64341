/*
 * Identifies where an OTP is delivered: either an email address string or a phone number wrapping
 * a PhoneDetail. Each variant parcels only its payload and writes no tag of its own. Its class is
 * recorded by the parcel API when it is written through writeParcelable.
 */
package com.miroro.glass.auth.ui.mellero.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed class for identifying the type of the delivery attempt of the OTP for authentication.
 */
sealed class OtpAuthIdentifier : Parcelable {
    data class EmailAddress(val emailAddress: String) : OtpAuthIdentifier() {
        companion object CREATOR : Parcelable.Creator<EmailAddress> {
            override fun createFromParcel(parcel: Parcel): EmailAddress {
                // !! throws NullPointerException if the parcel held a null string here.
                return EmailAddress(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<EmailAddress?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(emailAddress)
        }
    }

    data class PhoneNumber(val phoneDetail: PhoneDetail) : OtpAuthIdentifier() {
        companion object CREATOR : Parcelable.Creator<PhoneNumber> {
            override fun createFromParcel(parcel: Parcel): PhoneNumber {
                // The PhoneDetail fields are read directly, with no wrapper, matching
                // writeToParcel below.
                return PhoneNumber(phoneDetail = PhoneDetail.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<PhoneNumber?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This delegates to PhoneDetail, so PhoneNumber's parcel bytes are exactly
            // PhoneDetail's.
            phoneDetail.writeToParcel(parcel, flags)
        }
    }
}
