/*
 * Carries a list of item ids and an optional string-to-string map through an Android Parcel.
 * writeToParcel writes the list, then a 0/1 presence flag, then the map's size and its key/value
 * pairs in iteration order. The creator reads them back in that same order into a LinkedHashMap,
 * so entry order survives the round trip.
 */
package com.miroro.glass.marketplace.api.otheritemconditions

import android.os.Parcel
import android.os.Parcelable

data class OtherItemConditionsConfig(val itemIds : List<String>, val anchorItemMap: Map<String, String>?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(itemIds)
        if (anchorItemMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(anchorItemMap.size)
            for (entry in anchorItemMap.entries) {
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtherItemConditionsConfig> = OtherItemConditionsConfigCreator()
    }

    class OtherItemConditionsConfigCreator : Parcelable.Creator<OtherItemConditionsConfig> {
        override fun createFromParcel(parcel: Parcel): OtherItemConditionsConfig {
            val itemIds = parcel.createStringArrayList()!!
            // A flag of 0 means the map was null; any other value means a size follows, then that
            // many key/value string pairs.
            val map = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                LinkedHashMap<String, String>(size).also {
                    for (index in 0 until size) it[parcel.readString()!!] = parcel.readString()!!
                }
            }
            return OtherItemConditionsConfig(itemIds,map)
        }

        override fun newArray(size: Int) = arrayOfNulls<OtherItemConditionsConfig>(size)
    }
}
