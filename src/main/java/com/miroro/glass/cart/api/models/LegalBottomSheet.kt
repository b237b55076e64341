/*
 * Holds a title, body content and a link's text and URL as plain strings, each defaulting to
 * empty. It makes them Parcelable by writing the four strings in order and reading them back in
 * the same order.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable

data class LegalBottomSheet(val title: String = "",
                    val content: String = "",
                    val linkText: String = "",
                    val linkUrl: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegalBottomSheet> = LegalBottomSheetCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(linkText)
        parcel.writeString(linkUrl)
    }

    class LegalBottomSheetCreator : Parcelable.Creator<LegalBottomSheet> {
        /**
         * Order must match writeToParcel; a null read from the parcel fails the !! with a
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): LegalBottomSheet {
            return LegalBottomSheet(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LegalBottomSheet?> {
            return arrayOfNulls(size)
        }
    }
}
