/*
 * Parcels two non-null strings, id and then groupName, and rebuilds them in the same order.
 * LaunchingFragmentParams nests it by calling writeToParcel and CREATOR directly.
 */
package com.miroro.glass.businesspayments.api.model

import android.os.Parcel
import android.os.Parcelable

data class GroupInfo(
    val id: String,
    val groupName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(groupName)
    }

    override fun describeContents(): Int = 0

    class GroupInfoCreator : Parcelable.Creator<GroupInfo> {
        /**
         * The !! throws if either string was written as null, which the non-null properties rule
         * out for data written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = GroupInfo(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<GroupInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupInfo> = GroupInfoCreator()
    }
}
