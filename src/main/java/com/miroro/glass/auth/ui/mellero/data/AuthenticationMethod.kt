/*
 * Models the ways a user can authenticate: a phone OTP or email OTP, each tied to a
 * GraphQlOtpOperation, or a password. For an OTP method, isValid checks whether its operation
 * belongs to the matching OtpOperationGroups set, while Password is always valid and reports
 * UNKNOWN__. The OTP variants parcel only the enum constant's name and rebuild it with valueOf.
 * Password writes one int that its creator reads and discards, then returns the single shared
 * object.
 */
package com.miroro.glass.auth.ui.mellero.data

import android.os.Parcel
import android.os.Parcelable
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import auth.mapper.OtpOperationGroups

/**
 * Represents the info needed to perform interactions with an authentication method.
 */
sealed interface AuthenticationMethod : Parcelable {
    /**
     * The current operation being performed for this authentication method.
     */
    val otpOperation: GraphQlOtpOperation

    /**
     * Whether the current operation is valid for this authentication method
     */
    fun isValid(): Boolean

    data class PhoneOtp(override val otpOperation: GraphQlOtpOperation) : AuthenticationMethod {
        override fun isValid(): Boolean {
            // For example, PhoneOtp holding an email-only operation is invalid, because only
            // membership in phoneOperations counts.
            return OtpOperationGroups.phoneOperations.contains(otpOperation)
        }

        companion object CREATOR : Parcelable.Creator<PhoneOtp> {
            override fun createFromParcel(parcel: Parcel): PhoneOtp {
                // valueOf throws IllegalArgumentException if the string names no constant, and !!
                // throws if the string is null.
                val otpOperation = GraphQlOtpOperation.valueOf(parcel.readString()!!)
                return PhoneOtp(otpOperation)
            }

            override fun newArray(size: Int): Array<PhoneOtp?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(otpOperation.name)
        }
    }

    data class EmailOtp(override val otpOperation: GraphQlOtpOperation) : AuthenticationMethod {
        override fun isValid(): Boolean {
            return OtpOperationGroups.emailOperations.contains(otpOperation)
        }

        companion object CREATOR : Parcelable.Creator<EmailOtp> {
            override fun createFromParcel(parcel: Parcel): EmailOtp {
                val otpOperation = GraphQlOtpOperation.valueOf(parcel.readString()!!)
                return EmailOtp(otpOperation)
            }

            override fun newArray(size: Int): Array<EmailOtp?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(otpOperation.name)
        }
    }

    /**
     * As a data object, Password is a single instance, so unparcelling returns that same object
     * and equality checks still hold.
     */
    data object Password : AuthenticationMethod {
        override val otpOperation: GraphQlOtpOperation = GraphQlOtpOperation.UNKNOWN__
        override fun isValid(): Boolean {
            return true
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This int keeps Password's parcel data non-empty, and createFromParcel must consume
            // it to stay aligned with the data that follows.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Password> {
            override fun createFromParcel(parcel: Parcel): Password {
                // The value is read only to advance past the int written by writeToParcel.
                parcel.readInt()
                return Password
            }

            override fun newArray(size: Int): Array<Password?> {
                return arrayOfNulls(size)
            }
        }
    }
}
