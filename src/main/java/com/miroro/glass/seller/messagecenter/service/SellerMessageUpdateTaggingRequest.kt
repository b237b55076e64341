/*
 * Holds the incident id and an optional message id for a tagging update, and copies them through
 * an Android Parcel as two strings that are read back in the order written.
 */
package com.miroro.glass.seller.messagecenter.service

import android.os.Parcel
import android.os.Parcelable

data class SellerMessageUpdateTaggingRequest(val incidentId: String, val messageId: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(incidentId)
        dest.writeString(messageId)
    }

    class TaggingRequestCreator : Parcelable.Creator<SellerMessageUpdateTaggingRequest> {
        override fun createFromParcel(source: Parcel): SellerMessageUpdateTaggingRequest {
            // incidentId is a non-null property, so the !! holds for any parcel produced by
            // writeToParcel; a null in the first slot would throw here.
            return SellerMessageUpdateTaggingRequest(source.readString()!!, source.readString())
        }

        override fun newArray(size: Int): Array<SellerMessageUpdateTaggingRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SellerMessageUpdateTaggingRequest> = TaggingRequestCreator()
    }
}
