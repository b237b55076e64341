/*
 * Holds the single receiptId string of a response, read from JSON by Moshi and passed between
 * Android components as a Parcelable that writes and reads only that string.
 */
package com.miroro.glass.auth.service.wire

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class GenerateEmailOtpResponse(
    val receiptId: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(receiptId)
    }

    override fun describeContents() = 0

    class EmailOtpResponseCreator : Parcelable.Creator<GenerateEmailOtpResponse> {
        /**
         * Reads back the one string that writeToParcel wrote; the !! throws if the parcel yields
         * null at that position.
         */
        override fun createFromParcel(src: Parcel): GenerateEmailOtpResponse = GenerateEmailOtpResponse(
            receiptId = src.readString()!!
        )

        override fun newArray(size: Int): Array<GenerateEmailOtpResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GenerateEmailOtpResponse> = EmailOtpResponseCreator()
    }
}
