/*
 * Carries a map of string attributes across Android Parcel boundaries. writeToParcel emits the
 * entry count and then each key and value as strings, and CREATOR's createFromParcel reads them
 * back in that order into a LinkedHashMap; equality and hashing depend only on the map.
 */
package com.miroro.glass.feedback.api

import parcel.ParcelBundles

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap

class FeedbackContextAttributeParcelable(val attributeMap: Map<String, String>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The helper writes the map size before handing back the entry iterator
        for (entry in ParcelBundles.writeMap(attributeMap, parcel)) {
            // The casts are needed because the helper's iterator is untyped; a key or value that
            // is not a String fails here.
            val mapEntry = entry as Map.Entry<*, *>
            parcel.writeString(mapEntry.key as String?)
            parcel.writeString(mapEntry.value as String?)
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FeedbackContextAttributeParcelable) {
            return false
        }
        return attributeMap == other.attributeMap
    }

    override fun hashCode(): Int {
        return attributeMap.hashCode()
    }

    override fun toString(): String {
        return "FeedbackContextAttributeParcelable(attributeMap=$attributeMap)"
    }

    class FeedbackContextAttributeParcelableCreator : Parcelable.Creator<FeedbackContextAttributeParcelable> {
        
        override fun createFromParcel(parcel: Parcel): FeedbackContextAttributeParcelable {
            val readInt = parcel.readInt()
            // Sized from the stored count; a LinkedHashMap keeps entries in the order they were
            // written.
            val linkedHashMap = LinkedHashMap<String, String>(readInt)
            var i = 0
            while (i != readInt) {
                // The key is read first, then the value, mirroring writeToParcel; a null string in
                // either slot throws.
                val readString = parcel.readString()!!
                linkedHashMap[readString] = parcel.readString()!!
                i++
            }
            return FeedbackContextAttributeParcelable(linkedHashMap)
        }
        
        override fun newArray(size: Int): Array<FeedbackContextAttributeParcelable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = FeedbackContextAttributeParcelableCreator()
    }
}
