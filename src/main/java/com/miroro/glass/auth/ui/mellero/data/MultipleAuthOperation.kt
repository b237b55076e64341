package com.miroro.glass.auth.ui.mellero.data

import android.os.Parcel
import android.os.Parcelable
import auth.otpauth.ResetPasswordType

/**
 * Composite operation used to authenticate a user when they have more than one available way of
 * being able to authenticate.
 *
 * @param otpAuthIdentifier: The identifier used in performing the OTP authentication
 * @param useCase: The use case for authentication
 * @param authenticationMethods: The authentication methods available for authentication
 * @param additionalInfo: Any additional information required as part of performing the authentication
 * @param nonProfilePhoneNumber: A phone number fetched from a non-profile source
 */
data class MultipleAuthOperation(
    val otpAuthIdentifier: OtpAuthIdentifier,
    val useCase: ResetPasswordType,
    val authenticationMethods: List<AuthenticationMethod>,
    val additionalInfo: AdditionalInfo?,
    val nonProfilePhoneNumber: PhoneDetail?
) : OtpAuthOperation {
    companion object CREATOR : Parcelable.Creator<MultipleAuthOperation> {
        override fun createFromParcel(parcel: Parcel): MultipleAuthOperation {
            // The identifier is written with writeParcelable, which records its concrete class, so
            // the sealed subtype is restored here.
            val otpAuthIdentifier = parcel.readParcelable<OtpAuthIdentifier>(MultipleAuthOperation::class.java.classLoader)!!
            val useCase = ResetPasswordType.valueOf(parcel.readString()!!)
            // The count is written before the elements; a list of two methods becomes the int 2
            // followed by two parcelables.
            val listSize = parcel.readInt()
            val authentications = ArrayList<AuthenticationMethod>(listSize)
            repeat(listSize) {
                // Each element is written with its class name, letting PhoneOtp, EmailOtp and
                // Password be mixed in one list.
                authentications.add(parcel.readParcelable(MultipleAuthOperation::class.java.classLoader)!!)
            }
            // A leading 0 or 1 marks absence or presence, so the nested fields are only read when
            // the flag is 1.
            val additionalInfo = if (parcel.readInt() == 0) { null } else { AdditionalInfo.CREATOR.createFromParcel(parcel) }
            val nonProfilePhoneNumber = if (parcel.readInt() == 0) { null } else { PhoneDetail.CREATOR.createFromParcel(parcel) }
            return MultipleAuthOperation(
                otpAuthIdentifier,
                useCase,
                authentications,
                additionalInfo,
                nonProfilePhoneNumber
            )
        }

        override fun newArray(size: Int): Array<MultipleAuthOperation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(otpAuthIdentifier, flags)
        parcel.writeString(useCase.name)
        parcel.writeInt(authenticationMethods.size)
        authenticationMethods.forEach {
            parcel.writeParcelable(it, flags)
        }
        // Nested values are written inline without a class name, so the reader calls the concrete
        // createFromParcel directly; the flag must precede them.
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
}
