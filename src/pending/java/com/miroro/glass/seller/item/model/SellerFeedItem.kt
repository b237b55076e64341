package com.miroro.glass.seller.item.model

import android.os.Parcel
import android.os.Parcelable
import candidate.Candidate

/**
 * Feed summary whose Int counts default to 0 rather than null, so they are written directly with
 * no presence flag.
 */
data class SellerFeedItem(
    val feedId: String? = null,
    val feedType: String? = null,
    val fileName: String? = null,
    val feedDate: String? = null,
    val modifiedDtm: String? = null,
    val itemsReceived: Int = 0,
    val feedStatus: String? = null,
    val itemsSucceeded: Int = 0,
    val itemsFailed: Int = 0,
    val itemsProcessing: Int = 0,
) : Candidate, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Strings and Ints alternate here; createFromParcel reads with named arguments, yet its read
     * order must still follow this write order exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(feedId)
        parcel.writeString(feedType)
        parcel.writeString(fileName)
        parcel.writeString(feedDate)
        parcel.writeString(modifiedDtm)
        // itemsReceived sits between modifiedDtm and feedStatus, so moving it here without moving
        // the matching read breaks decoding of every later field.
        parcel.writeInt(itemsReceived)
        parcel.writeString(feedStatus)
        parcel.writeInt(itemsSucceeded)
        parcel.writeInt(itemsFailed)
        parcel.writeInt(itemsProcessing)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SellerFeedItem> =
            object : Parcelable.Creator<SellerFeedItem> {
                // Named arguments keep the mapping readable, but each readX call still consumes
                // the next value from the parcel in sequence.
                override fun createFromParcel(parcel: Parcel): SellerFeedItem {
                    return SellerFeedItem(
                        feedId = parcel.readString(),
                        feedType = parcel.readString(),
                        fileName = parcel.readString(),
                        feedDate = parcel.readString(),
                        modifiedDtm = parcel.readString(),
                        itemsReceived = parcel.readInt(),
                        feedStatus = parcel.readString(),
                        itemsSucceeded = parcel.readInt(),
                        itemsFailed = parcel.readInt(),
                        itemsProcessing = parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<SellerFeedItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
