/*
 * Holds a step-up reply, an optional challenge plus required view data, and passes it between
 * Android components as a Parcel, always writing and reading the challenge before the view data.
 */
package com.miroro.glass.auth.service.wire

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class StepUpResponse(
    val challenge: String? = null,
    val viewData: ViewDataStepUp
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(challenge)
        // The view data writes its fields straight into the same parcel, so createFromParcel must
        // read them right after the challenge.
        viewData.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<StepUpResponse> {
        override fun createFromParcel(parcel: Parcel): StepUpResponse {
            return StepUpResponse(
                parcel.readString(),
                ViewDataStepUp.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<StepUpResponse?> = arrayOfNulls(size)
    }
}
