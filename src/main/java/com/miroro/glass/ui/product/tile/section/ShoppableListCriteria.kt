/*
 * Holds a name/value pair and makes it Parcelable by writing the two strings and reading them back
 * in the same order. Either one may be null.
 */
package com.miroro.glass.ui.product.tile.section

import android.os.Parcel
import android.os.Parcelable

data class ShoppableListCriteria(
    val name: String?,
    val value: String?
) : Parcelable {

    /**
     * The no-argument form leaves both name and value null.
     */
    constructor() : this(null, null)

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ShoppableListCriteriaCreator : Parcelable.Creator<ShoppableListCriteria> {
        override fun createFromParcel(parcel: Parcel) = ShoppableListCriteria(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ShoppableListCriteria?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShoppableListCriteria> = ShoppableListCriteriaCreator()
    }
}
