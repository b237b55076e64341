/*
 * Wraps an optional status string from a tagging update so it can travel in an Android Parcel as a
 * single string.
 */
package com.miroro.glass.seller.messagecenter.service

import android.os.Parcel
import android.os.Parcelable

data class SellerMessageUpdateTaggingResponse(val status: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null status is written as a null string and readString returns null on the other side,
        // so the default round-trips.
        dest.writeString(status)
    }

    class TaggingResponseCreator : Parcelable.Creator<SellerMessageUpdateTaggingResponse> {
        override fun createFromParcel(source: Parcel): SellerMessageUpdateTaggingResponse {
            return SellerMessageUpdateTaggingResponse(source.readString())
        }

        override fun newArray(size: Int): Array<SellerMessageUpdateTaggingResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SellerMessageUpdateTaggingResponse> = TaggingResponseCreator()
    }
}
