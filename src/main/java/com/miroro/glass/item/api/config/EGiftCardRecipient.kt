package com.miroro.glass.item.api.config

import android.os.Parcel
import android.os.Parcelable

/**
 * Data representing the intended recipients for a gift card
 * 
 * @param email The OG entered email of the intended recipient
 * @param quantity The amount of gift cards to send to the [email]
 */
data class EGiftCardRecipient(val email: String, val quantity: Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EGiftCardRecipient> {
        override fun createFromParcel(parcel: Parcel): EGiftCardRecipient {
            // Email must be non-null on the wire; quantity has no range check here.
            return EGiftCardRecipient(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<EGiftCardRecipient?> {
            return arrayOfNulls(size)
        }

    }
}
