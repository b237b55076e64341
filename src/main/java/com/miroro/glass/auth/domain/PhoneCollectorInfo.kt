/*
 * Bundles a masked phone number, three flags and a login id for passing through a Parcel.
 * writeToParcel writes the MaskedPhoneNumber's fields inline first, and CREATOR reads them back
 * with MaskedPhoneNumber.CREATOR before its own fields, so both sides must keep one order.
 */
package com.miroro.glass.auth.domain

import android.os.Parcel
import android.os.Parcelable

data class PhoneCollectorInfo(
    val maskedPhoneNumber: MaskedPhoneNumber,
    val shouldCollectPhone: Boolean,
    val isEmailSessionTrusted: Boolean,
    val isPhoneSessionTrusted: Boolean,
    val loginId: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        maskedPhoneNumber.writeToParcel(dest, flags)
        // Booleans are stored as ints and read back as true for any nonzero value.
        writeInt(if (shouldCollectPhone) 1 else 0)
        writeInt(if (isEmailSessionTrusted) 1 else 0)
        writeInt(if (isPhoneSessionTrusted) 1 else 0)
        writeString(loginId)
    }

    companion object CREATOR : Parcelable.Creator<PhoneCollectorInfo> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // A login id read back as null becomes an empty string.
            PhoneCollectorInfo(
                maskedPhoneNumber = MaskedPhoneNumber.CREATOR.createFromParcel(this),
                shouldCollectPhone = readInt() != 0,
                isEmailSessionTrusted = readInt() != 0,
                isPhoneSessionTrusted = readInt() != 0,
                loginId = readString() ?: ""
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<PhoneCollectorInfo>(size)
    }
}
