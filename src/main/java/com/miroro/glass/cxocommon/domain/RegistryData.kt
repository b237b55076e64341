/*
 * Holds a registry id, an optional item id and a type, and flattens them into an Android Parcel
 * and back. writeToParcel and createFromParcel must use the same field order, because a Parcel is
 * read back sequentially.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

data class RegistryData(
    val id: String,
    val itemId: String?,
    val type: String
): Parcelable{

    /**
     * Yields empty id and type strings with a null item id.
     */
    constructor(): this("", null, "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(itemId)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegistryData> {
        /**
         * The id and type are read with a non-null assertion, so a parcel holding null in either
         * slot throws NullPointerException, while itemId may remain null.
         */
        override fun createFromParcel(parcel: Parcel): RegistryData {
            return RegistryData(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RegistryData?> {
            return arrayOfNulls(size)
        }
    }
}
