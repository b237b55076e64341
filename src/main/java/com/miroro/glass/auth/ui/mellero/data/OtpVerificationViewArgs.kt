/*
 * Holds the texts and sub-models that configure the OTP verification screen, and parcels them
 * field by field. Every parameter has a default, so OtpVerificationViewArgs() gives empty strings,
 * default sub-models and the shared SecondaryCTA.None instance. writeToParcel and createFromParcel
 * must keep the same order across all seven fields.
 */
package com.miroro.glass.auth.ui.mellero.data

import android.os.Parcel
import android.os.Parcelable

data class OtpVerificationViewArgs(
    val navigationTitle: String = "",
    val headerView: HeaderView = HeaderView(),
    val description: StyledDescription = StyledDescription(),
    val mainCtaTitle: String = "",
    val secondaryCTA: SecondaryCTA = SecondaryCTA.None.instance,
    val otpCodeHint:String = "",
    val sendAnotherCodeCta: SendAnotherCodeCta = SendAnotherCodeCta()
): OtpAuthViewArgs {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtpVerificationViewArgs> = OtpVerificationViewArgsCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(navigationTitle)
        headerView.writeToParcel(out, flags)
        description.writeToParcel(out, flags)
        out.writeString(mainCtaTitle)
        // This is the only field written with its class name, because the reader needs the
        // concrete SecondaryCTA subclass to pick the matching creator.
        out.writeParcelable(secondaryCTA, flags)
        out.writeString(otpCodeHint)
        sendAnotherCodeCta.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class OtpVerificationViewArgsCreator : Parcelable.Creator<OtpVerificationViewArgs> {
        override fun createFromParcel(parcel: Parcel): OtpVerificationViewArgs {
            // The string fields are non-null Kotlin types, so the !! turns a null read from the
            // parcel into an exception instead of an invalid object. Each read follows the exact
            // order of writeToParcel.
            return OtpVerificationViewArgs(
                navigationTitle = parcel.readString()!!,
                headerView = HeaderView.CREATOR.createFromParcel(parcel),
                description = StyledDescription.CREATOR.createFromParcel(parcel),
                mainCtaTitle = parcel.readString()!!,
                secondaryCTA = parcel.readParcelable(OtpVerificationViewArgs::class.java.classLoader)!!,
                otpCodeHint = parcel.readString()!!,
                sendAnotherCodeCta = SendAnotherCodeCta.CREATOR.createFromParcel(parcel)

            )
        }

        override fun newArray(size: Int): Array<OtpVerificationViewArgs?> = arrayOfNulls(size)
    }
}
