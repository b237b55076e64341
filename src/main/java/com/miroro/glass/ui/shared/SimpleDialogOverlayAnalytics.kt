/*
 * Holds an overlay type and a map of serializable attributes for a simple dialog, and moves them
 * through an Android Parcel. writeToParcel writes the overlay type first. It then writes a key
 * string and a serializable value for each entry that ParcelBundles.writeMap yields.
 * OverlayAnalyticsCreator reads the type, an int count and the entries back in that order.
 */
package com.miroro.glass.ui.shared

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelBundles
import java.io.Serializable

class SimpleDialogOverlayAnalytics(val attributes: Map<String, Serializable>, val overlayType: String?): SimpleDialogAnalytics() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(overlayType)
        ParcelBundles.writeMap(attributes, parcel).forEach {
            parcel.writeString(it.key)
            parcel.writeSerializable(it.value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleDialogOverlayAnalytics> = OverlayAnalyticsCreator()
    }

    class OverlayAnalyticsCreator: Parcelable.Creator<SimpleDialogOverlayAnalytics> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SimpleDialogOverlayAnalytics {
            val overlayType = parcel.readString()
            val mapSize = parcel.readInt()
            val attributes = LinkedHashMap<String?, Serializable?>(mapSize)
            repeat(mapSize) {
                attributes[parcel.readString()] = parcel.readSerializable()
            }
            // The constructor takes attributes first, while the parcel holds overlayType first, so
            // the arguments here follow the constructor and not the read order.
            return SimpleDialogOverlayAnalytics(attributes as Map<String, Serializable>, overlayType)
        }

        override fun newArray(size: Int): Array<SimpleDialogOverlayAnalytics?> {
            return arrayOfNulls(size)
        }
    }
}
