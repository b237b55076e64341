/*
 * Holds a message type, a message text and a map of serializable attributes for a simple dialog,
 * and moves them through an Android Parcel. writeToParcel writes the two strings first. It then
 * passes the attributes to ParcelBundles.writeMap and writes a key string and a serializable value
 * for each entry that call yields. MessageAnalyticsCreator reads the fields back in the same
 * order, with an int count ahead of the entries, so writer and reader must change together.
 */
package com.miroro.glass.ui.shared

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelBundles
import java.io.Serializable

class SimpleDialogMessageAnalytics(val messageType: String?, val messageText: String?, val attributes: Map<String, Serializable>): SimpleDialogAnalytics() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageType)
        parcel.writeString(messageText)
        ParcelBundles.writeMap(attributes, parcel).forEach {
            parcel.writeString(it.key)
            parcel.writeSerializable(it.value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleDialogMessageAnalytics> = MessageAnalyticsCreator()
    }

    class MessageAnalyticsCreator: Parcelable.Creator<SimpleDialogMessageAnalytics> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SimpleDialogMessageAnalytics {
            val messageType = parcel.readString()
            val messageText = parcel.readString()
            val mapSize = parcel.readInt()
            // The LinkedHashMap keeps entries in the order they were read from the parcel, and
            // mapSize sets its starting capacity.
            val attributes = LinkedHashMap<String?, Serializable?>(mapSize)
            repeat(mapSize) {
                attributes[parcel.readString()] = parcel.readSerializable()
            }
            return SimpleDialogMessageAnalytics(messageType, messageText, attributes as Map<String, Serializable>)
        }

        override fun newArray(size: Int): Array<SimpleDialogMessageAnalytics?> {
            return arrayOfNulls(size)
        }
    }
}
