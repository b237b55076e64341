package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds the details of a gift message.
 * @param giftingMessage [String] The gifting message.
 * @param recipientEmail [String] Email address of the gift recipient.
 * @param senderName [String] Name of the sender of the gift.
 * @param recipientName [String] Name of the gift recipient.
 */
data class GiftMessageDetails(
    val giftingMessage: String? = null,
    val recipientEmail: String? = null,
    val recipientName: String? = null,
    val senderName: String? = null
) : Parcelable {
    /**
     * Field order must match the positional reads in CREATOR; every field is nullable, and
     * writeString handles null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(giftingMessage)
        parcel.writeString(recipientEmail)
        parcel.writeString(recipientName)
        parcel.writeString(senderName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GiftMessageDetails> {
            // Reads go in constructor order (message, email, recipient name, sender name), which
            // matches the write order, not the KDoc order.
            override fun createFromParcel(parcel: Parcel) = GiftMessageDetails(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int): Array<GiftMessageDetails?> = arrayOfNulls(size)
        }
    }
}
