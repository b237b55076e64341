/*
 * Parcels the sender fields, the gift message and an optional recipient list, with the list first:
 * a 0/1 presence marker, then the count, then each EGiftCardRecipient in turn, then the three
 * nullable strings. createFromParcel reads in that same order and only then passes the values to
 * the constructor, whose parameter order differs from the write order. hashCode and toString are
 * hand-written, while equals remains the data-class one.
 */
package com.miroro.glass.item.api.config

import android.os.Parcel
import android.os.Parcelable

/**
 * Data representing the recipients and sender of an egift card item
 * 
 * @param recipientList The intended recipients of the egift card
 * @param senderName The name of the sender
 * @param senderEmailAddress The email of the user
 * @param giftMessage The message to send to the [recipientList]
 */
data class RecipientData(
    val senderName: String? = null,
    val senderEmailAddress: String? = null,
    val giftMessage: String? = null,
    val recipientList: List<EGiftCardRecipient>? = null
    ) : Parcelable {
    override fun hashCode(): Int {
        var result = recipientList?.hashCode() ?: 0
        result = result * 31 + (senderName?.hashCode() ?: 0)
        result = result * 31 + (senderEmailAddress?.hashCode() ?: 0)
        result = result * 31 + (giftMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecipientData(recipientList=$recipientList, senderName=$senderName, senderEmailAddress=$senderEmailAddress, giftMessage=$giftMessage)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val recipientList = recipientList
        if (recipientList == null) {
            parcel.writeInt(0)
        } else {
            recipientList.let {
                parcel.writeInt(1)
                parcel.writeInt(recipientList.size)
                recipientList.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(senderName)
        parcel.writeString(senderEmailAddress)
        parcel.writeString(giftMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecipientData> {
        override fun createFromParcel(parcel: Parcel): RecipientData {
            // The range end parcel.readInt() is evaluated once, when the range is built, so the
            // count is read before any recipient. A count of 0 gives back an empty list, not null.
            val recipientList = if(parcel.readInt() == 0) null else mutableListOf<EGiftCardRecipient>().apply {
                for (i in 0 until parcel.readInt()) {
                    add(EGiftCardRecipient.CREATOR.createFromParcel(parcel))
                }
            }
            // The strings are read after the list, matching writeToParcel, and are passed by
            // position with senderName first.
            return RecipientData(parcel.readString(), parcel.readString(), parcel.readString(), recipientList)
        }

        override fun newArray(size: Int): Array<RecipientData?> {
            return arrayOfNulls(size)
        }

    }
}
