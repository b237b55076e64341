/*
 * Carries the login options for an account together with the identifier the user entered, as a
 * Parcelable whose defaults let callers pass just loginIdentifier. The identifier is written with
 * its class name so the reader can rebuild the right IdentityLoginIdentifier subtype, while the
 * masked phone is written inline and read through its own CREATOR. The remaining fields follow in
 * a fixed order shared by writeToParcel and createFromParcel.
 */
package com.miroro.glass.auth.domain

import android.os.Parcel
import android.os.Parcelable
import auth.mapper.CredentialType

data class LoginOptionsResultV2(
    val loginIdentifier: IdentityLoginIdentifier,
    val loginMaskedPhone: MaskedPhoneNumber = MaskedPhoneNumber(""),
    val loginMaskedEmailId:String? = null,
    val loginPreference: CredentialType = CredentialType.PASSWORD,
    val authPreference: AuthPreference = AuthPreference.NONE,
    val canUsePassword: Boolean = false,
    val canUsePhoneOTP: Boolean = false,
    val canUseEmailOTP: Boolean = false,
    val isPhoneConnected: Boolean = false,
    val hasMoreAuthenticationFactor: Boolean = false,
    val otherAccountsWithPhone: Int = 0,
    val hasPasskeyOnProfile: Boolean = false

): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records the concrete class name before the payload, and readParcelable
        // uses it to choose EmailAddress or PhoneNumber.
        dest.writeParcelable(loginIdentifier, flags)
        // Written inline without a class header, so the read side must call
        // MaskedPhoneNumber.CREATOR directly at this same position.
        loginMaskedPhone.writeToParcel(dest,flags)

        dest.writeString(loginMaskedEmailId)
        dest.writeString(loginPreference.name)
        dest.writeString(authPreference.name)
        dest.writeInt(if (canUsePassword) 1 else 0)
        dest.writeInt(if (canUsePhoneOTP) 1 else 0)
        dest.writeInt(if (canUseEmailOTP) 1 else 0)
        dest.writeInt(if (isPhoneConnected) 1 else 0)
        dest.writeInt(if (hasMoreAuthenticationFactor) 1 else 0)
        dest.writeInt(otherAccountsWithPhone)
        dest.writeInt(if (hasPasskeyOnProfile) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR =object: Parcelable.Creator<LoginOptionsResultV2> {
            override fun createFromParcel(parcel: Parcel): LoginOptionsResultV2 {
                return LoginOptionsResultV2(
                    loginIdentifier = parcel.readParcelable<IdentityLoginIdentifier>(LoginOptionsResultV2::class.java.classLoader)!!,
                    loginMaskedPhone = MaskedPhoneNumber.CREATOR.createFromParcel(parcel),
                    loginMaskedEmailId = parcel.readString(),
                    loginPreference = CredentialType.valueOf(parcel.readString()!!),
                    authPreference = AuthPreference.valueOf(parcel.readString()!!),
                    canUsePassword = parcel.readInt() != 0,
                    canUsePhoneOTP = parcel.readInt() != 0,
                    canUseEmailOTP = parcel.readInt() != 0,
                    isPhoneConnected = parcel.readInt() != 0,
                    hasMoreAuthenticationFactor = parcel.readInt() != 0,
                    otherAccountsWithPhone = parcel.readInt(),
                    hasPasskeyOnProfile = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<LoginOptionsResultV2?> {
                return arrayOfNulls(size)
            }
        }
    }


}
