/*
 * Holds paging and channel details for a list of seller notifications and flattens them into an
 * Android Parcel. writeToParcel emits the three strings first, then each nullable number or flag
 * behind a presence int. MetaDataCreator reads the same sequence back in that same order. Reader
 * and writer must change together, since any added or reordered field shifts every later read.
 */
package com.miroro.glass.seller.notifications.service

import app.util.parcel.ParcelBooleanWriter
import app.assist.ParcelIntegerWriter
import android.os.Parcel
import android.os.Parcelable

/**
 * Both flags default to false when built in code, but come back as null from a parcel whose
 * presence int was 0.
 */
data class SellerNotificationMetaData(val application: String? = null,
                                      val subscriberId: String? = null,
                                      val channelName: String? = null,
                                      val count: Int? = null,
                                      val totalCount: Int? = null,
                                      val page: Int? = null,
                                      val totalPage: Int? = null,
                                      val hasNextPage: Boolean? = false,
                                      val markAsRead: Boolean? = false
) : Parcelable {
    class MetaDataCreator : Parcelable.Creator<SellerNotificationMetaData> {
        /**
         * Each nullable Int or Boolean starts with a presence int: 0 gives null, and any other
         * value means the next int holds the field, with the two flags true when it is nonzero;
         * for example the ints 1, 5 give count 5, while a lone 0 gives null.
         */
        override fun createFromParcel(parcel: Parcel) =
            SellerNotificationMetaData(parcel.readString(),
                parcel.readString(), parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<SellerNotificationMetaData>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SellerNotificationMetaData> = MetaDataCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(application)
        parcel.writeString(subscriberId)
        parcel.writeString(channelName)

        // Nullable values are written as a presence flag (0 = null) followed by the value
        if(count == null) parcel.writeInt(0) else ParcelIntegerWriter.write(parcel, 1, count)
        if(totalCount == null) parcel.writeInt(0) else ParcelIntegerWriter.write(parcel, 1, totalCount)
        if(page == null) parcel.writeInt(0) else ParcelIntegerWriter.write(parcel, 1, page)
        if(totalPage == null) parcel.writeInt(0) else ParcelIntegerWriter.write(parcel, 1, totalPage)
        if(hasNextPage == null) parcel.writeInt(0) else ParcelBooleanWriter.write(parcel, 1, hasNextPage)
        if(markAsRead == null) parcel.writeInt(0) else ParcelBooleanWriter.write(parcel, 1, markAsRead)
    }
}
