/*
 * Carries the recipients, sender name and message of an e-gift card, with empty defaults for JSON
 * parsing. Its hand-written Parcelable layout is the recipient count, then each Recipient in its
 * own parcel format, then senderName and eGiftCardMessage as strings.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class EGiftCardDetails(
    val recipients: List<Recipient> = emptyList(),
    val senderName: String = "",
    val eGiftCardMessage: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.recipients.size)
        val iterator = this.recipients.iterator()
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(parcel, flags)
        }
        parcel.writeString(this.senderName)
        parcel.writeString(this.eGiftCardMessage)
    }

    class ParcelCreator() : Parcelable.Creator<EGiftCardDetails> {
        override fun createFromParcel(parcel: Parcel): EGiftCardDetails {
            // Reads exactly the count written first. Each Recipient.CREATOR call must consume just
            // what Recipient.writeToParcel wrote, or the two strings after it are read from the
            // wrong place.
            val size = parcel.readInt()
            val list = ArrayList<Recipient>(size)
            var i = 0
            while (i != size) {
                list.add(Recipient.CREATOR.createFromParcel(parcel))
                i++
            }
            // The !! throws NullPointerException if a null string is read here.
            val senderName = parcel.readString()!!
            val eGiftCardMessage = parcel.readString()!!
            return EGiftCardDetails(list, senderName, eGiftCardMessage)
        }

        override fun newArray(size: Int): Array<EGiftCardDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EGiftCardDetails> = ParcelCreator()
    }
}
