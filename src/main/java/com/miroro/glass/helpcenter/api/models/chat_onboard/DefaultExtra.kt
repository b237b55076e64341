/*
 * Carries three strings, an ordered key-to-string map and a flag through a Parcel. writeToParcel
 * writes the fields in a fixed order and CREATOR reads them back in that same order, so both sides
 * must change together.
 */
package com.miroro.glass.helpcenter.api.models.chat_onboard

import chatdata.ExtraKey

import android.os.Parcel
import android.os.Parcelable

class DefaultExtra(
    val primaryText: String,
    val secondaryText: String,
    val detailText: String,
    val extraParams: LinkedHashMap<ExtraKey, String>,
    val hasFlag: Boolean
) : ChatOnboardLaunchExtra() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(primaryText)
        dest.writeString(secondaryText)
        dest.writeString(detailText)
        // The count goes before the pairs so the reader knows how many to read, and each key is
        // written as its enum name.
        dest.writeInt(extraParams.size)
        for ((key, value) in extraParams) {
            dest.writeString(key.name)
            dest.writeString(value)
        }
        dest.writeInt(if (hasFlag) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DefaultExtra> {
        override fun createFromParcel(parcel: Parcel): DefaultExtra {
            val primaryText = parcel.readString()!!
            val secondaryText = parcel.readString()!!
            val detailText = parcel.readString()!!
            val size = parcel.readInt()
            val extraParams = LinkedHashMap<ExtraKey, String>(size)
            for (i in 0 until size) {
                // valueOf throws if a name is not an ExtraKey constant, and the LinkedHashMap
                // keeps the pairs in written order.
                extraParams[ExtraKey.valueOf(parcel.readString()!!)] = parcel.readString()!!
            }
            return DefaultExtra(primaryText, secondaryText, detailText, extraParams, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DefaultExtra?> {
            return arrayOfNulls(size)
        }

    }
}
