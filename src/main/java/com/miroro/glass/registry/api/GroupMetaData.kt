/*
 * Wraps an optional list of GroupComponent for JSON and for passing as a Parcelable. A null list
 * is stored as a single 0 int. Otherwise ParcelListWriter writes with flag 1 and each element it
 * returns is written through GroupComponent.writeToParcel. The creator reads a flag, then a count,
 * and fills a list through ParcelableListHelper until the returned index reaches that count.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import app.util.parcel.ParcelListWriter
import auth.otpauth.ParcelableListHelper

@JsonClass(generateAdapter = true)
data class GroupMetaData(
    val groupComponents: List<GroupComponent>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            // The 0 flag alone stands for a null list; the creator reads nothing further for it.
            if (groupComponents == null) {
                writeInt(0)
            } else {
                // Elements are written one after another, in the order that writeList returns
                // them.
                ParcelListWriter.writeList(parcel,1,groupComponents).forEach {
                    (it as GroupComponent).writeToParcel(parcel,flags)
                }
            }
        }
    }

    override fun describeContents(): Int { return 0 }

    class GroupMetaDataCreator : Parcelable.Creator<GroupMetaData> {

        override fun createFromParcel(parcel: Parcel): GroupMetaData {

            val groupComponents = if (parcel.readInt() == 0) {
                null
            } else {
                // The count read here must match the number of elements written after it.
                val kComponents = parcel.readInt()
                val components = ArrayList<GroupComponent>(kComponents)
                var i = 0
                // The loop continues until the index returned by readIntoList equals the count
                // exactly, and that returned index becomes the next starting point.
                while (i != kComponents) {
                    i = ParcelableListHelper.readIntoList(GroupComponent.CREATOR,parcel,components,i,1)
                }
                components
            }

            // A list written as empty but present comes back as an empty list, not null.
            return GroupMetaData(groupComponents)
        }

        override fun newArray(size: Int): Array<GroupMetaData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupMetaData> = GroupMetaDataCreator()
    }

}
