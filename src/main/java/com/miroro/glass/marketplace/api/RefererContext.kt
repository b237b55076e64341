/*
 * Holds an optional sort option and passes it through a Parcel as one nullable string, so a null
 * sort option comes back as null.
 */
package com.miroro.glass.marketplace.api

import android.os.Parcel
import android.os.Parcelable

data class RefererContext(val sortOption: String? = null): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sortOption)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefererContext> {
        override fun createFromParcel(parcel: Parcel): RefererContext {
            return RefererContext(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RefererContext?> {
            return arrayOfNulls(size)
        }
    }

}
