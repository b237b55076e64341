/*
 * Parcels a benefits-tracker setup of three strings followed by a nested SkyNavigationFlowRequest,
 * with the reads mirroring the writes.
 */
package com.miroro.glass.payment.methods.api

import android.os.Parcel
import android.os.Parcelable

data class BenefitsTrackerConfig(
    val programName: String?,
    val cardNumber: String,
    val pin: String,
    val request: SkyNavigationFlowRequest
) : Parcelable {
    /**
     * The nested request is read inline from this same parcel after the strings, so it has to be
     * written last, as writeToParcel does. programName is the only field that may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        SkyNavigationFlowRequest.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(programName)
        parcel.writeString(cardNumber)
        parcel.writeString(pin)
        // Flattens the request straight into this parcel instead of writing it as a separate
        // Parcelable entry.
        request.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BenefitsTrackerConfig> {
        override fun createFromParcel(src: Parcel): BenefitsTrackerConfig {
            return BenefitsTrackerConfig(src)
        }

        override fun newArray(size: Int): Array<BenefitsTrackerConfig?> {
            return arrayOfNulls(size)
        }
    }
}
