/*
 * Carries the incident id, message text and commType for a message on an existing incident, all
 * optional, and moves them through an Android Parcel as three strings.
 */
package com.miroro.glass.seller.messagecenter.service

import android.os.Parcel
import android.os.Parcelable

data class SellerSendMessageOnExistingIncidentRequestBody(
    val incidentId: String? = null,
    val message: String? = null,
    val commType: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is the contract here: createFromParcel reads by position, so reordering these writes
     * or the constructor parameters would silently swap fields, for example putting the message
     * into incidentId.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(incidentId)
        dest.writeString(message)
        dest.writeString(commType)
    }

    class ExistingIncidentRequestBodyCreator :
        Parcelable.Creator<SellerSendMessageOnExistingIncidentRequestBody> {
        override fun createFromParcel(source: Parcel): SellerSendMessageOnExistingIncidentRequestBody {
            return SellerSendMessageOnExistingIncidentRequestBody(
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<SellerSendMessageOnExistingIncidentRequestBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SellerSendMessageOnExistingIncidentRequestBody> =
            ExistingIncidentRequestBodyCreator()
    }
}
