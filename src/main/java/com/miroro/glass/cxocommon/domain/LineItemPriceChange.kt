/*
 * Holds a line item's earlier prices and its change indicator, with value equality over all four
 * properties, and crosses process boundaries as an Android Parcelable. writeToParcel and
 * PriceChangeCreator.createFromParcel must handle the fields in the same order. The order is
 * oldLinePrice; a 0/1 presence int, then oldItemPrice; the indicator's enum name; and a presence
 * int, then priceDifference.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import cxo.fulfillment.PriceChangeIndicator
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LineItemPriceChange(
    @JvmField val oldLinePrice: Price,
    @JvmField val oldItemPrice: Price? = null,
    @JvmField val priceChangeIndicator: PriceChangeIndicator = PriceChangeIndicator.UNKNOWN,
    @JvmField val priceDifference: Price? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineItemPriceChange> = PriceChangeCreator()
    }

    class PriceChangeCreator : Parcelable.Creator<LineItemPriceChange> {
        override fun createFromParcel(parcel: Parcel): LineItemPriceChange {
            // Kotlin evaluates arguments left to right, matching the write order. readString!!
            // throws if no string was read, and valueOf throws for a name that is not in
            // PriceChangeIndicator.
            return LineItemPriceChange(Price.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel), PriceChangeIndicator.valueOf(parcel.readString()!!), if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<LineItemPriceChange?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LineItemPriceChange) {
            return false
        }
        val lineItemPriceChange = other
        if (this.oldLinePrice != lineItemPriceChange.oldLinePrice || this.oldItemPrice != lineItemPriceChange.oldItemPrice || this.priceChangeIndicator != lineItemPriceChange.priceChangeIndicator || this.priceDifference != lineItemPriceChange.priceDifference) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val linePriceHash = this.oldLinePrice.hashCode() * 31
        val price = this.oldItemPrice
        var differenceHash = 0
        // Equals ((oldLinePrice*31 + oldItemPrice)*31 + priceChangeIndicator)*31 +
        // priceDifference, with a null price counting as 0, so objects that are equal under equals
        // hash alike.
        val partialHash = (this.priceChangeIndicator.hashCode() + ((linePriceHash + (if (price == null) 0 else price.hashCode())) * 31)) * 31
        val difference = this.priceDifference
        if (difference != null) {
            differenceHash = difference.hashCode()
        }
        return partialHash + differenceHash
    }

    override fun toString(): String {
        val linePrice = this.oldLinePrice
        val itemPrice = this.oldItemPrice
        val indicator = this.priceChangeIndicator
        val difference = this.priceDifference
        val sb = StringBuilder()
        sb.append("LineItemPriceChange(oldLinePrice=")
        sb.append(linePrice)
        sb.append(", oldItemPrice=")
        sb.append(itemPrice)
        sb.append(", priceChangeIndicator=")
        sb.append(indicator)
        sb.append(", priceDifference=")
        sb.append(difference)
        sb.append(")")
        return sb.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        this.oldLinePrice.writeToParcel(parcel, flags)
        val price = this.oldItemPrice
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        // The enum is written by name rather than by ordinal, and createFromParcel resolves it
        // with valueOf.
        parcel.writeString(this.priceChangeIndicator.name)
        val difference = this.priceDifference
        if (difference == null) {
            parcel.writeInt(0)
            // For a null difference only the 0 flag is written, and createFromParcel reads that 0
            // and skips reading a Price.
            return
        }
        parcel.writeInt(1)
        difference.writeToParcel(parcel, flags)
    }
}
