/*
 * Holds the e-gift card recipients, sender name and optional message, and writes them to a Parcel
 * with the recipients first. The creator expects a count ahead of those recipients and reads the
 * two strings after them.
 */
package com.miroro.glass.ui.shared

import android.os.Parcel
import android.os.Parcelable
import auth.otpauth.ParcelableListHelper
import app.util.parcel.ParcelListWriter

data class EGiftCardDetails(
    val recipients: List<EGiftCardRecipient>,
    val senderName: String,
    val giftCardMessage: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each recipient writes its own fields inline, with no class name. The reader therefore
        // builds them with EGiftCardRecipient.CREATOR.
        for (item in ParcelListWriter.writeList(recipients, parcel)) item.writeToParcel(parcel, flags)
        parcel.writeString(senderName)
        parcel.writeString(giftCardMessage)
    }

    class ParcelCreator : Parcelable.Creator<EGiftCardDetails> {
        override fun createFromParcel(parcel: Parcel): EGiftCardDetails {
            val cachedSize = parcel.readInt()
            val recipients: List<EGiftCardRecipient> = ArrayList<EGiftCardRecipient>(cachedSize).apply {
                var i = 0
                // Loops until the index returned by readIntoList equals the count read first. A
                // count of 0 skips the loop and gives an empty list.
                while (i != cachedSize) i = ParcelableListHelper.readIntoList(EGiftCardRecipient.CREATOR, parcel, this, i, 1)
            }
            val senderName = parcel.readString()!!
            val giftCardMessage = parcel.readString()
            return EGiftCardDetails(recipients, senderName, giftCardMessage)
        }

        override fun newArray(size: Int): Array<EGiftCardDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EGiftCardDetails> = ParcelCreator()
    }
}
