/*
 * Carries optional sign-in fields through a Parcel. writeToParcel and createFromParcel must keep
 * the order login id, password, country code, ISO code, because values are read back by position.
 */
package com.miroro.glass.auth.domain

import android.os.Parcel
import android.os.Parcelable

data class SignInCredentials(
    val loginId: String? = null,
    val password: String? = null,
    val countryCode: String? = null,
    val isoCountryCode: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(loginId)
        writeString(password)
        writeString(countryCode)
        writeString(isoCountryCode)
    }

    companion object CREATOR : Parcelable.Creator<SignInCredentials> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Nulls stay nulls on the way back, unlike the empty-string defaults used by
            // RedirectData.
            SignInCredentials(
                readString(),
                readString(),
                readString(),
                readString()
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<SignInCredentials>(size)
    }
}
