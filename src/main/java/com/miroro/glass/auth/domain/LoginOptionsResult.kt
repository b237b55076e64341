/*
 * Carries a set of login options for an account as a Parcelable record. writeToParcel and
 * createFromParcel walk the ten fields in the same order, with enums stored as their names and
 * booleans as 1 or 0 ints.
 */
package com.miroro.glass.auth.domain

import android.os.Parcel
import android.os.Parcelable
import auth.mapper.AuthMethod
import auth.mapper.CredentialType

@Deprecated(message="Deprecated : instead of LoginOptionsResult now you can use LoginOptionsResultV2")
data class LoginOptionsResult(
    val loginPhoneLastFour: String?,
    val authPreference: AuthPreference,
    val signInPreference: AuthMethod,
    val authPreferenceV2: AuthPreference,
    val loginPreference: CredentialType,
    val canUsePhoneOTP: Boolean,
    val canUseEmailOTP: Boolean,
    val hasMoreAuthenticationFactor: Boolean,
    val otherAccountsWithPhone: Int,
    val hasPasskeyOnProfile:Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loginPhoneLastFour)
        // Enums are stored by name, so renaming a constant of AuthPreference, AuthMethod or
        // CredentialType makes valueOf throw IllegalArgumentException for data written under the
        // old name.
        parcel.writeString(authPreference.name)
        parcel.writeString(signInPreference.name)
        parcel.writeString(authPreferenceV2.name)
        parcel.writeString(loginPreference.name)
        // Encoded as 1 or 0 and decoded as != 0, so any non-zero int reads back as true.
        parcel.writeInt(if (canUsePhoneOTP) 1 else 0)
        parcel.writeInt(if (canUseEmailOTP) 1 else 0)
        parcel.writeInt(if (hasMoreAuthenticationFactor) 1 else 0)
        parcel.writeInt(otherAccountsWithPhone)
        parcel.writeInt(if (hasPasskeyOnProfile) 1 else 0)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginOptionsResult> = object : Parcelable.Creator<LoginOptionsResult> {
            override fun createFromParcel(parcel: Parcel): LoginOptionsResult {
                // Arguments are positional and follow the write order exactly; adding a field on
                // one side only shifts every later read. The enum strings are asserted non-null
                // with !!.
                return LoginOptionsResult(
                    parcel.readString(),
                    AuthPreference.valueOf(parcel.readString()!!),
                    AuthMethod.valueOf(parcel.readString()!!),
                    AuthPreference.valueOf(parcel.readString()!!),
                    CredentialType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<LoginOptionsResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
