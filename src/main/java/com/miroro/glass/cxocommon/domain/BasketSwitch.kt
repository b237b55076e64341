/*
 * Parcels BasketSwitch, a collapsed flag plus an optional list of SwitchOption, by writing ints
 * and handing each option to its own writeToParcel. The creator mirrors the writer step by step,
 * so the two must change together.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * This model represents data needed to display the basket switch.
 */
@JsonClass(generateAdapter = true)
data class BasketSwitch(
    val collapsed: Boolean = false,
    val switchOptions: List<SwitchOption>? = null
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BasketSwitch> = BasketSwitchCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The boolean is stored as an int, 1 for true and 0 for false; reading treats any non-zero
        // value as true.
        dest.writeInt(if (collapsed) 1 else 0)
        val options = switchOptions
        // Flag 0 marks a null list, which keeps it distinct from an empty list; an empty list
        // writes flag 1 and then size 0.
        if (options == null) {
            dest.writeInt(0)
        } else {
            // Presence flag, then size, then each option.
            dest.writeInt(1)
            dest.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(dest, flags)
            }
        }
    }

    class BasketSwitchCreator : Parcelable.Creator<BasketSwitch> {
        override fun createFromParcel(source: Parcel): BasketSwitch {
            val collapsed = source.readInt() != 0
            val switchOptions: ArrayList<SwitchOption>?
            if (source.readInt() == 0) {
                switchOptions = null
            } else {
                val size = source.readInt()
                switchOptions = ArrayList(size)
                var i = 0
                // Reads exactly size options in the order they were written. Example: flag 1 with
                // size 2 reads two options, and size 0 gives back an empty ArrayList rather than
                // null.
                while (i != size) {
                    switchOptions.add(SwitchOption.CREATOR.createFromParcel(source))
                    i++
                }
            }
            return BasketSwitch(
                collapsed = collapsed,
                switchOptions = switchOptions
            )
        }

        override fun newArray(size: Int): Array<BasketSwitch?> = arrayOfNulls(size)
    }
}
