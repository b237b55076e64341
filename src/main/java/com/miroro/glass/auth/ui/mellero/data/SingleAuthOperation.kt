/*
 * Holds one OTP auth operation: its identifier, use case, authentication method and optional extra
 * info and non-profile phone detail. It checks whether a usable email or phone target is present,
 * and it round-trips through a Parcel. writeToParcel and CREATOR.createFromParcel must use the
 * same order: identifier, use case name, method, then each optional field as a 0/1 flag followed
 * by its contents.
 */
package com.miroro.glass.auth.ui.mellero.data

import android.os.Parcel
import android.os.Parcelable
import auth.otpauth.ResetPasswordType

/**
 * Data for a single auth operation
 */
data class SingleAuthOperation(
    val otpAuthIdentifier: OtpAuthIdentifier,
    val useCase: ResetPasswordType,
    val authenticationMethod: AuthenticationMethod,
    val additionalInfo: AdditionalInfo? = null,
    val nonProfilePhoneNumber: PhoneDetail? = null
) : OtpAuthOperation, Parcelable {

    /**
     * True only for a valid EmailOtp method paired with an EmailAddress identifier holding
     * non-empty text, so a valid EmailOtp with a PhoneNumber identifier gives false.
     */
    fun hasEmailAddress(): Boolean {
        return authenticationMethod is AuthenticationMethod.EmailOtp && authenticationMethod.isValid() &&
            otpAuthIdentifier is OtpAuthIdentifier.EmailAddress && !otpAuthIdentifier.emailAddress.isNullOrEmpty()
    }

    /**
     * Any method that is not a valid PhoneOtp returns false before any number is examined.
     */
    fun hasPhoneNumber(): Boolean {
        if (authenticationMethod is AuthenticationMethod.PhoneOtp && authenticationMethod.isValid()) {
            // Non-profile number first, then its last four digits, then the identifier's number
            val phoneNumber = nonProfilePhoneNumber?.phoneNumber?.takeIf { it.isNotEmpty() }
                ?: nonProfilePhoneNumber?.phoneLastFour?.takeIf { it.isNotEmpty() }
                ?: (otpAuthIdentifier as? OtpAuthIdentifier.PhoneNumber)?.phoneDetail?.phoneNumber
            // For example, a non-profile detail with an empty phoneNumber but phoneLastFour "1234"
            // gives true, even when the identifier is an email address.
            return !phoneNumber.isNullOrEmpty()
        }
        return false
    }

    override fun toString(): String {
        return "SingleAuthOperation(otpAuthIdentifier=$otpAuthIdentifier, useCase=$useCase, authenticationMethod=$authenticationMethod, additionalInfo=$additionalInfo, nonProfilePhoneNumber=$nonProfilePhoneNumber)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(otpAuthIdentifier, flags)
        // The enum is written by name so the reader can restore it with valueOf, which throws if
        // no constant has that name.
        parcel.writeString(useCase.name)
        parcel.writeParcelable(authenticationMethod, flags)
        // The 0/1 int records presence, so the reader knows whether to call the nested CREATOR;
        // the nested object is written without class information.
        if (additionalInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            additionalInfo.writeToParcel(parcel, flags)
        }
        if (nonProfilePhoneNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nonProfilePhoneNumber.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingleAuthOperation> {
        override fun createFromParcel(parcel: Parcel): SingleAuthOperation {
            return SingleAuthOperation(
                parcel.readParcelable(SingleAuthOperation::class.java.classLoader)!!,
                ResetPasswordType.valueOf(parcel.readString()!!),
                parcel.readParcelable(SingleAuthOperation::class.java.classLoader)!!,
                if (0 != parcel.readInt()) AdditionalInfo.CREATOR.createFromParcel(parcel) else null,
                if (0 != parcel.readInt()) PhoneDetail.CREATOR.createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<SingleAuthOperation?> {
            return arrayOfNulls(size)
        }
    }
}
