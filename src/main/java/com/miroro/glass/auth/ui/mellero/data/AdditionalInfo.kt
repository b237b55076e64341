/*
 * Carries optional sign-up and profile details (names, email, password, referral and national ID,
 * plus three flags) through Android parcels for OTP authentication. writeToParcel writes the six
 * strings, then the three booleans as ints, then nationalId, and createFromParcel must read them
 * back in exactly that order, since a parcel holds no field names. Any field that is added or
 * reordered has to change in both methods together.
 */
package com.miroro.glass.auth.ui.mellero.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Acts as a container for additional information for OTP authentication for various use cases
 */
data class AdditionalInfo(
    val emailId: String? = null,
    val firstName: String = "",
    val lastName: String = "",
    val middleName: String? = null,
    val password: String = "",
    val referralCode: String = "",
    val marketingEmail: Boolean = false,
    val shouldFetchPhoneInfo: Boolean = false,
    val hasMoreAuthenticationFactors: Boolean = false,
    val nationalId: String = ""
) : Parcelable {
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<AdditionalInfo> {
        override fun createFromParcel(parcel: Parcel): AdditionalInfo {
            val emailId: String? = parcel.readString()
            val firstName: String? = parcel.readString()
            val lastName: String? = parcel.readString()
            val middleName: String? = parcel.readString()
            val password: String? = parcel.readString()
            val referralCode: String? = parcel.readString()
            // Any nonzero int reads as true, so the 1 written for true gives true and 0 gives
            // false.
            val marketingEmail: Boolean = parcel.readInt()?.run { this != 0 } ?: false
            val shouldFetchPhoneInfo: Boolean = parcel.readInt()?.run { this != 0 } ?: false
            val hasMoreAuthenticationFactors: Boolean = parcel.readInt()?.run { this != 0 } ?: false
            val nationalId: String? = parcel.readString()

            // The !! on firstName, lastName, password, referralCode and nationalId throws
            // NullPointerException if the parcel held null in those slots; emailId and middleName
            // may stay null.
            return AdditionalInfo(
                emailId,
                firstName!!,
                lastName!!,
                middleName,
                password!!,
                referralCode!!,
                marketingEmail,
                shouldFetchPhoneInfo,
                hasMoreAuthenticationFactors,
                nationalId!!
            )
        }

        override fun newArray(size: Int): Array<AdditionalInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must mirror the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(emailId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(middleName)
        parcel.writeString(password)
        parcel.writeString(referralCode)
        // Booleans are stored as 1 or 0 and decoded by the nonzero test in createFromParcel.
        parcel.writeInt(if (marketingEmail) 1 else 0)
        parcel.writeInt(if (shouldFetchPhoneInfo) 1 else 0)
        parcel.writeInt(if (hasMoreAuthenticationFactors) 1 else 0)
        parcel.writeString(nationalId)
    }
}
