/*
 * Holds an optional challenge string and required view data. Moshi builds it from JSON, and it is
 * passed between Android components as a Parcelable.
 */
package com.miroro.glass.auth.service.wire

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class GenerateOtpResponse(
    val challenge: String? = null,
    val viewData: ViewDataGenerateOtp
) : Parcelable {
    /**
     * Writes challenge, then viewData's phone number, in the order createFromParcel reads them.
     * The phone number is read back through ViewDataGenerateOtp.CREATOR, so that creator's read
     * layout must match this single string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(challenge)
        parcel.writeString(viewData.phoneNumber)
    }

    override fun describeContents() = 0

    class OtpResponseCreator : Parcelable.Creator<GenerateOtpResponse> {
        override fun createFromParcel(parcel: Parcel): GenerateOtpResponse = GenerateOtpResponse(
            challenge = parcel.readString(),
            viewData = ViewDataGenerateOtp.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<GenerateOtpResponse?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenerateOtpResponse> = OtpResponseCreator()
    }
}
