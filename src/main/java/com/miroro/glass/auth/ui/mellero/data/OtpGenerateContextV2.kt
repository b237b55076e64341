package com.miroro.glass.auth.ui.mellero.data

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.miroro.glass.auth.R

/**
 * Starts a one-time code flow at the send-a-code screen for an account with several ways to
 * authenticate ([otpAuthOperation]); the screen lets the user pick one of the options in
 * [otpGenerateViewArgs]. Written and read in declaration order.
 */
data class OtpGenerateContextV2(
    val otpAuthLaunchState: OtpAuthLaunchState,
    val otpAuthOperation: MultipleAuthOperation,
    val otpGenerateViewArgs: OtpGenerateViewArgsV2,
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
        otpAuthAnalytics.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OtpGenerateContextV2> {
        override fun createFromParcel(parcel: Parcel): OtpGenerateContextV2 =
            OtpGenerateContextV2(
                otpAuthLaunchState = parcel.readParcelable(OtpGenerateContextV2::class.java.classLoader)!!,
                otpAuthOperation = MultipleAuthOperation.CREATOR.createFromParcel(parcel),
                otpGenerateViewArgs = OtpGenerateViewArgsV2.createFromParcel(parcel),
                otpAuthAnalytics = OtpAuthAnalyticsData.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int): Array<OtpGenerateContextV2?> = arrayOfNulls(size)
    }
}
