/*
 * Carries a string-to-string map of feedback context attributes across a Parcel. writeToParcel
 * writes the entry count followed by each key and value, and CREATOR reads them back in the same
 * order. Because the result is a LinkedHashMap, entry order after unparcelling matches the order
 * written.
 */
package com.miroro.glass.seller.feedback.api

import android.os.Parcel
import android.os.Parcelable

data class SellerFeedbackContextAttributeParcelable(val attributeMap: Map<String, String>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: {"a" to "1", "b" to "2"} is written as 2, "a", "1", "b", "2".
        parcel.writeInt(attributeMap.size)
        for ((attributeMapKey, attributeMapValue) in attributeMap) {
            parcel.writeString(attributeMapKey)
            parcel.writeString(attributeMapValue)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SellerFeedbackContextAttributeParcelable> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): SellerFeedbackContextAttributeParcelable {
                val size = parcel.readInt()
                // Sized from the count, and filled in parcel order so iteration order is kept.
                val attributeMap = LinkedHashMap<String?, String?>(size)
                repeat(size) {
                    // Key is read before value, mirroring writeToParcel; reversing either side
                    // would swap keys and values.
                    attributeMap.put(parcel.readString(), parcel.readString())
                }
                return SellerFeedbackContextAttributeParcelable(attributeMap as Map<String, String>)
            }

            override fun newArray(size: Int): Array<SellerFeedbackContextAttributeParcelable?> =
                arrayOfNulls(size)
        }
    }
}
