/*
 * Represents the identifier a user logs in with, either an email string or a structured phone
 * number, as a sealed pair of Parcelable data classes. Each subtype writes only its own payload,
 * so the subtype has to be recorded by the caller that writes the class name, as writeParcelable
 * does in LoginOptionsResultV2.
 */
package com.miroro.glass.auth.domain

import android.os.Parcel
import android.os.Parcelable

sealed class IdentityLoginIdentifier: Parcelable {

    data class EmailAddress(val emailAsIdentity: String): IdentityLoginIdentifier() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(emailAsIdentity)
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<EmailAddress> {
                override fun createFromParcel(parcel: Parcel): EmailAddress {
                    // The !! turns a null string in the parcel into a NullPointerException rather
                    // than an EmailAddress with no email.
                    return EmailAddress(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<EmailAddress?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class PhoneNumber(val phoneAsIdentity: IdentityPhoneNumber): IdentityLoginIdentifier() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Delegates to IdentityPhoneNumber without a class header, so the read side must go
            // straight through IdentityPhoneNumber.CREATOR, as createFromParcel below does.
            phoneAsIdentity.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<PhoneNumber> {
                override fun createFromParcel(parcel: Parcel): PhoneNumber {
                    return PhoneNumber(IdentityPhoneNumber.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<PhoneNumber?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
