/*
 * An e-gift card recipient's email and quantity, written to a Parcel as a string and then an int,
 * and read back in that order. The email is asserted non-null on read, and the quantity is not
 * range-checked.
 */
package com.miroro.glass.ui.shared

import android.os.Parcel
import android.os.Parcelable

data class EGiftCardRecipient(
    val email: String,
    val quantity: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeInt(quantity)
    }

    class ParcelCreator : Parcelable.Creator<EGiftCardRecipient> {
        override fun createFromParcel(parcel: Parcel): EGiftCardRecipient = EGiftCardRecipient(
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<EGiftCardRecipient?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EGiftCardRecipient> = ParcelCreator()
    }
}
