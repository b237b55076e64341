/*
 * Holds a link's text, title and click-through string, all defaulting to empty, and parcels them
 * as three strings in fixed order.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable

data class Link(
    val linkText: String = "",
    val title: String = "",
    val clickThrough: String = "",
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Link> = LinkCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(linkText)
        parcel.writeString(title)
        parcel.writeString(clickThrough)
    }

    class LinkCreator : Parcelable.Creator<Link> {
        /**
         * Reads the three strings in writeToParcel order; a null string from the parcel throws at
         * the !! rather than producing a Link.
         */
        override fun createFromParcel(parcel: Parcel): Link {
            return Link(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Link?> {
            return arrayOfNulls(size)
        }
    }
}
