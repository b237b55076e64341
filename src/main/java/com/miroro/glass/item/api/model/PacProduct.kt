/*
 * Holds a product's prices, identifiers, category, optional add-on services and flags, and moves
 * them through a Parcel. writeToParcel and PacProductCreator share one fixed sequence. Non-null
 * strings go as they are. Nullable doubles, booleans, the enum and the add-on list each follow an
 * int presence flag. The category is written inline by its own writeToParcel. A field that is
 * added or moved has to change on both sides at the same position, or every later read goes out of
 * line.
 */
package com.miroro.glass.item.api.model

import android.os.Parcel
import android.os.Parcelable
import elsatra.PacFulfillmentType

data class PacProduct(
    val productName: String,
    val thumbnailUrl: String,
    val wasPriceString: String,
    val unitPriceString: String,
    val currentPriceString: String,
    val currentPrice: Double?,
    val currentPriceDisplay: String?,
    val orderLimit: Double?,
    val offerId: String,
    val usItemId: String,
    val productCategory: PacProductCategory,
    val sellerId: String?,
    val addOnServices: List<PacAddOnService>?,
    val fulfillmentType: PacFulfillmentType?,
    val mhmdFlag: Boolean?,
    val isFreeWarranty: Boolean?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PacProduct> = PacProductCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productName)
        dest.writeString(thumbnailUrl)
        dest.writeString(wasPriceString)
        dest.writeString(unitPriceString)
        dest.writeString(currentPriceString)
        // A price of 9.99 writes 1 and then the double, while null writes only 0. The reader
        // therefore checks the flag before it reads a double.
        if (currentPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(currentPrice)
        }
        dest.writeString(currentPriceDisplay)
        if (orderLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(orderLimit)
        }
        dest.writeString(offerId)
        dest.writeString(usItemId)
        // The category has no presence flag because productCategory is non-null. The reader calls
        // PacProductCategory.CREATOR directly at this same point.
        productCategory.writeToParcel(dest, flags)
        dest.writeString(sellerId)
        if (addOnServices == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(addOnServices.size)
            for (service in addOnServices) {
                service.writeToParcel(dest, flags)
            }
        }
        if (fulfillmentType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(fulfillmentType.name)
        }
        // Each boolean uses two ints: false writes 1, 0; true writes 1, 1; null writes only 0.
        if (mhmdFlag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (mhmdFlag) 1 else 0)
        }
        if (isFreeWarranty == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isFreeWarranty) 1 else 0)
        }
    }

    class PacProductCreator : Parcelable.Creator<PacProduct> {
        /**
         * The reads match the write order because Kotlin evaluates arguments left to right. The
         * five leading strings, offerId and usItemId use !!, so a null in any of them throws. For
         * the boolean flags, the inner readInt is the stored value, and any non-zero value becomes
         * true.
         */
        override fun createFromParcel(source: Parcel): PacProduct = PacProduct(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            if (source.readInt() == 0) null else source.readDouble(),
            source.readString(),
            if (source.readInt() == 0) null else source.readDouble(),
            source.readString()!!,
            source.readString()!!,
            PacProductCategory.CREATOR.createFromParcel(source),
            source.readString(),
            if (source.readInt() == 0) null else {
                val size = source.readInt()
                val list = ArrayList<PacAddOnService>(size)
                repeat(size) {
                    list.add(PacAddOnService.CREATOR.createFromParcel(source))
                }
                list
            },
            if (source.readInt() == 0) null else PacFulfillmentType.valueOf(source.readString()!!),
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else source.readInt() != 0
        )

        override fun newArray(size: Int): Array<PacProduct?> = arrayOfNulls(size)
    }
}
