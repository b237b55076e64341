package com.miroro.glass.auth.ui.mellero.data

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.miroro.glass.auth.R

/**
 * Everything that starts a one-time code flow at the send-a-code screen, for one way of
 * authenticating: the send screen's view args, and the code screen's ([otpAuthViewArgs]) that the
 * flow goes on to once the code is sent. Written and read in declaration order.
 */
data class OtpGenerateContext(
    val otpAuthLaunchState: OtpAuthLaunchState,
    val otpAuthOperation: SingleAuthOperation,
    val otpGenerateViewArgs: OtpGenerateViewArgs,
    val otpAuthViewArgs: OtpVerificationViewArgs,
    val otpAuthAnalytics: OtpAuthAnalyticsData,
) : OtpAuthContext {

    override val launchState: OtpAuthLaunchState
        get() = otpAuthLaunchState

    override val requestCode: Int
        get() = R.id.screen_generate_otp

    override val extras: Bundle
        get() = bundleOf("otpAuthContext" to copy())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(otpAuthLaunchState, flags)
        otpAuthOperation.writeToParcel(parcel, flags)
        otpGenerateViewArgs.writeToParcel(parcel, flags)
        otpAuthViewArgs.writeToParcel(parcel, flags)
        otpAuthAnalytics.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OtpGenerateContext> {
        override fun createFromParcel(parcel: Parcel): OtpGenerateContext =
            OtpGenerateContext(
                otpAuthLaunchState = parcel.readParcelable(OtpGenerateContext::class.java.classLoader)!!,
                otpAuthOperation = SingleAuthOperation.CREATOR.createFromParcel(parcel),
                otpGenerateViewArgs = OtpGenerateViewArgs.createFromParcel(parcel),
                otpAuthViewArgs = OtpVerificationViewArgs.CREATOR.createFromParcel(parcel),
                otpAuthAnalytics = OtpAuthAnalyticsData.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int): Array<OtpGenerateContext?> = arrayOfNulls(size)
    }
}
