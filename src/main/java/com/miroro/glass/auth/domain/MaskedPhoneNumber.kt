/*
 * Carries optional masked phone details (last four digits, country code, ISO code) through an
 * Android Parcel. Fields are read back by position.
 */
package com.miroro.glass.auth.domain

import android.os.Parcel
import android.os.Parcelable

data class MaskedPhoneNumber(
    val loginPhoneLastFour: String? = null,
    val countryCode: String? = null,
    val isoCountryCode: String? = null,
): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match the three readString calls in createFromParcel; a null survives
     * the round trip as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(loginPhoneLastFour)
        writeString(countryCode)
        writeString(isoCountryCode)
    }

    companion object CREATOR : Parcelable.Creator<MaskedPhoneNumber> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            MaskedPhoneNumber(
                readString(),
                readString(),
                readString()
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<MaskedPhoneNumber>(size)
    }
}
