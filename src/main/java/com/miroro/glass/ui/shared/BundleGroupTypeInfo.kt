package com.miroro.glass.ui.shared

import android.os.Parcel
import android.os.Parcelable

/**
 * Object that holds Type and Subtype information for Item's Bundle Group
 *
 * @param groupType Type for the bundle group
 * @param groupSubtype Subtype for the bundle group
 */
data class BundleGroupTypeInfo(
    val groupType: String,
    val groupSubtype: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Both strings are written in constructor order; the reader relies on that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupType)
        parcel.writeString(groupSubtype)
    }

    class ParcelCreator : Parcelable.Creator<BundleGroupTypeInfo> {
        /**
         * Both fields are non-null, so a null string in the parcel throws on the !! here.
         */
        override fun createFromParcel(parcel: Parcel) = BundleGroupTypeInfo(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<BundleGroupTypeInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BundleGroupTypeInfo> = ParcelCreator()
    }
}
