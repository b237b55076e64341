package com.miroro.glass.item.api.config

import itemdata.ItemType
import itemdata.SourcePage

import android.os.Parcel
import android.os.Parcelable

/**
 * Config to be used for purchasing egift card items
 * 
 * @param offerId The offer for the egift card item
 * @param itemId The item id for the egift card item
 * @param imageUrl The image to display throughout the purchasing flow
 * @param productTitle The title to display throughout the purchasing flow
 * @param orderLimit The orderLimit
 * @param recipientLimit The limit of how many recipients can receive this egift card
 * @param itemPrice The egift card item price
 * @param recipientData The data of the intended recipients and their giftMessage
 * @param sourcePage The source of where the item was clicked from
 * @param maxAmount The maximum amount for the card
 * @param itemType2 The type of egift card being purchased [ItemType]
 */
data class EGiftCardConfig(
    val offerId: String?,
    val itemId: String?,
    val imageUrl: String?,
    val productTitle: String?,
    val orderLimit: Double?,
    val recipientLimit: Int?,
    val itemPrice: Double?,
    val recipientData: RecipientData?,
    val sourcePage: SourcePage?,
    val maxAmount: Double?,
    val itemType2: ItemType?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerId)
        parcel.writeString(itemId)
        parcel.writeString(imageUrl)
        parcel.writeString(productTitle)
        // Each nullable field is written as a presence int, 0 for absent and 1 for present,
        // followed by the value only when present. For example, orderLimit 5.0 writes 1 then 5.0,
        // and null writes just 0.
        val o1 = orderLimit
        if (o1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(o1)
        }
        val o2 = recipientLimit
        if (o2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(o2)
        }
        val o3 = itemPrice
        if (o3 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(o3)
        }
        val o4 = recipientData
        if (o4 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // RecipientData writes its own fields inline after the presence marker, so it is read
            // back with its creator rather than through readParcelable.
            o4.writeToParcel(parcel, flags)
        }
        val o5 = sourcePage
        if (o5 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Enums travel by name. Renaming a SourcePage or ItemType constant makes older parcels
            // fail in valueOf.
            parcel.writeString(o5.name)
        }
        val o6 = maxAmount
        if (o6 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(o6)
        }
        val o7 = itemType2
        if (o7 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(o7.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EGiftCardConfig> {
        override fun createFromParcel(parcel: Parcel): EGiftCardConfig {
            // Arguments are evaluated left to right, so each presence check and value read happens
            // in exactly the order writeToParcel produced them. Reordering parameters breaks
            // decoding.
            return EGiftCardConfig(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),if (parcel.readInt() == 0) null else parcel.readDouble(),if (parcel.readInt() == 0) null else parcel.readInt(),if (parcel.readInt() == 0) null else parcel.readDouble(),if (parcel.readInt() == 0) null else RecipientData.CREATOR.createFromParcel(parcel),if (parcel.readInt() == 0) null else SourcePage.valueOf(parcel.readString()!!),if (parcel.readInt() == 0) null else parcel.readDouble(),if (parcel.readInt() == 0) null else ItemType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<EGiftCardConfig?> {
            return arrayOfNulls(size)
        }

    }
}
