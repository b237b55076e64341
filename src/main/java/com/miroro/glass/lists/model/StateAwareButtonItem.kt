/*
 * Holds the data for one item shown on a state-aware button and carries it between Android
 * components as a Parcelable. Equality, hashing and toString are written by hand over all eleven
 * constructor properties. writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order and with the same encodings, because a Parcel is read back by position.
 */
package com.miroro.glass.lists.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Item data for a state-aware button
 */
class StateAwareButtonItem(
    /**
     * US item id
     */
    val usItemId: String,

    /**
     * Name of item
     */
    val itemName: String,

    /**
     * Item quantity
     */
    val quantity: Double,

    /**
     * Item image url
     */
    val itemImageUrl: String,

    /**
     * Item price
     */
    val itemPrice: String?,

    /**
     * Item list price
     */
    val listPrice: String?,

    /**
     * Item price savings
     */
    val priceSavings: String?,

    /**
     * Seller id
     */
    val sellerId: String?,

    /**
     * Seller type
     */
    val sellerType: String?,

    /**
     * Seller name
     */
    val sellerName: String?,

    /**
     * Item pre-order with out of stock state
     */
    val isPreOrderOosItem: Boolean
) : Parcelable {
    override fun equals(other : Any?) : Boolean {
        if (this === other) return true
        if (other !is StateAwareButtonItem) return false
        if (usItemId != other.usItemId) return false
        if (itemName != other.itemName) return false
        // Doubles are compared with compareTo rather than ==, so NaN equals NaN and 0.0 differs
        // from -0.0. This agrees with quantity.hashCode(), which hashes the value's bit pattern.
        if (quantity.compareTo(other.quantity) != 0) return false
        if (itemImageUrl != other.itemImageUrl) return false
        if (itemPrice != other.itemPrice) return false
        if (listPrice != other.listPrice) return false
        if (priceSavings != other.priceSavings) return false
        if (sellerId != other.sellerId) return false
        if (sellerType != other.sellerType) return false
        if (sellerName != other.sellerName) return false
        if (isPreOrderOosItem != other.isPreOrderOosItem) return false
        return true
    }
    override fun hashCode(): Int {
        // Uses the usual 31-multiplier combination over the same fields that equals compares. The
        // nullable strings go through Kotlin's Any?.hashCode(), which gives 0 for null, so a null
        // itemPrice adds 0 at its step.
        var result = usItemId.hashCode()
        result = 31 * result + itemName.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + itemImageUrl.hashCode()
        result = 31 * result + itemPrice.hashCode()
        result = 31 * result + listPrice.hashCode()
        result = 31 * result + priceSavings.hashCode()
        result = 31 * result + sellerId.hashCode()
        result = 31 * result + sellerType.hashCode()
        result = 31 * result + sellerName.hashCode()
        result = 31 * result+ isPreOrderOosItem.hashCode()
        return result
    }
    override fun toString(): String {
        return "StateAwareButtonItem(" +
            "usItemId=$usItemId, " +
            "itemName=$itemName, " +
            "quantity=$quantity, " +
            "itemImageUrl=$itemImageUrl, " +
            "itemPrice=$itemPrice, " +
            "listPrice=$listPrice, " +
            "priceSavings=$priceSavings, " +
            "sellerId=$sellerId, " +
            "sellerType=$sellerType, " +
            "sellerName=$sellerName, " +
            "isPreOrderOosItem=$isPreOrderOosItem" +
            ")"
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents()= 0
    /**
     * Convert to parcel
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This field order is the wire format. createFromParcel reads the same eleven values in
        // exactly this sequence, so adding or reordering a field needs the same change in both
        // places.
        parcel.writeString(usItemId)
        parcel.writeString(itemName)
        parcel.writeDouble(quantity)
        parcel.writeString(itemImageUrl)
        parcel.writeString(itemPrice)
        parcel.writeString(listPrice)
        parcel.writeString(priceSavings)
        parcel.writeString(sellerId)
        parcel.writeString(sellerType)
        parcel.writeString(sellerName)
        // The flag travels as an int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (isPreOrderOosItem) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StateAwareButtonItem> {

            // The first, second and fourth strings are asserted non-null with !!, so a parcel
            // carrying null for usItemId, itemName or itemImageUrl throws NullPointerException.
            // The six optional strings are taken as read.
            override fun createFromParcel(parcel: Parcel) : StateAwareButtonItem {
                return StateAwareButtonItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            // Entries of the returned array start as null.
            override fun newArray(size: Int) = arrayOfNulls<StateAwareButtonItem>(size)
        }
    }
}
