/*
 * Holds a gift card's sender, optional message and recipients, and writes them to a Parcel by
 * hand: recipients first as a counted list, then the sender and message strings. The CREATOR reads
 * them back in exactly that order, so any change to writeToParcel must be mirrored there.
 */
package com.miroro.glass.cart.api.widget.stepper

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.util.parcel.ParcelListWriter
import auth.otpauth.ParcelableListHelper

data class GiftCardInfo(
    val senderName: String,
    val giftCardMessage: String?,
    val recipients: List<GiftCardReceiver>,
) : Parcelable {

    /**
     * Hashes the same three fields that the generated equals compares, so equal instances get
     * equal hashes; a null message adds 0.
     */
    override fun hashCode(): Int {
        var result = recipients.hashCode()
        result = result * 31 + senderName.hashCode()
        result = result * 31 + (giftCardMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "GiftCardInfo(recipients=$recipients, senderName=$senderName, giftCardMessage=$giftCardMessage)"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelListWriter.writeList(recipients, parcel).forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(senderName)
        parcel.writeString(giftCardMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftCardInfo?> = object : Parcelable.Creator<GiftCardInfo?> {
            override fun createFromParcel(parcel: Parcel): GiftCardInfo? {
                // The leading int is the recipient count. The loop jumps to whatever index
                // readIntoList returns and stops only when that index equals size exactly, so a
                // size of 0 reads no recipients.
                val size = parcel.readInt()
                var i = 0
                val recipients = ArrayList<GiftCardReceiver>(size)
                while (i != size) {
                    i = ParcelableListHelper.readIntoList(
                        parcelableCreator<GiftCardReceiver>(),
                        parcel,
                        recipients,
                        i,
                        1
                    )
                }
                // senderName is non-null, so a null string here throws; giftCardMessage may stay
                // null.
                val senderName = parcel.readString()!!
                val giftCardMessage = parcel.readString()


                return GiftCardInfo(senderName, giftCardMessage, recipients)
            }

            override fun newArray(size: Int): Array<GiftCardInfo?> = arrayOfNulls(size)
        }
    }
}
