/*
 * Carries the launch state, operation, view arguments, analytics data and finish flag for an OTP
 * verification step, and moves them between Android components as a Parcelable. The extras getter
 * puts a copy of the context into a Bundle under the key "otpAuthContext". writeToParcel and the
 * nested creator write and read the five fields in one fixed order, so the two must always change
 * together.
 */
package com.miroro.glass.auth.ui.mellero.data

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf

data class OtpVerificationContext(
    val otpAuthLaunchState: OtpAuthLaunchState,
    val otpAuthOperation: SingleAuthOperation,
    val otpAuthViewArgs: OtpVerificationViewArgs,
    val otpAuthAnalytics: OtpAuthAnalyticsData,
    val shouldFinishFlow: Boolean
) : OtpAuthContext {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtpVerificationContext> = OtpVerificationContextCreator()
    }

    override val launchState: OtpAuthLaunchState
        get() = otpAuthLaunchState

    override val requestCode: Int
        get() = 2131363747

    /**
     * Builds a new Bundle on every read. The stored context is a new instance with the same field
     * values, so it equals this one under data-class equality.
     */
    override val extras: Bundle
        get() = bundleOf("otpAuthContext" to OtpVerificationContext(
                otpAuthLaunchState,
                otpAuthOperation,
                otpAuthViewArgs,
                otpAuthAnalytics,
                shouldFinishFlow
            )
        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This field is written with its class name, so the creator must read it back with
        // readParcelable. The next three fields are written inline without a class name and are
        // read through their own CREATOR objects.
        parcel.writeParcelable(otpAuthLaunchState, flags)
        otpAuthOperation.writeToParcel(parcel, flags)
        otpAuthViewArgs.writeToParcel(parcel, flags)
        otpAuthAnalytics.writeToParcel(parcel, flags)
        parcel.writeInt(if (shouldFinishFlow) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class OtpVerificationContextCreator : Parcelable.Creator<OtpVerificationContext> {
        override fun createFromParcel(parcel: Parcel): OtpVerificationContext {
            return OtpVerificationContext(
                otpAuthLaunchState = parcel.readParcelable(OtpVerificationContext::class.java.classLoader)!!,
                otpAuthOperation = SingleAuthOperation.CREATOR.createFromParcel(parcel),
                otpAuthViewArgs = OtpVerificationViewArgs.CREATOR.createFromParcel(parcel),
                otpAuthAnalytics = OtpAuthAnalyticsData.CREATOR.createFromParcel(parcel),
                shouldFinishFlow = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OtpVerificationContext?> {
            return arrayOfNulls(size)
        }
    }
}
