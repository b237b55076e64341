/*
 * Holds one recipe product and flattens it into an Android Parcel so it can be passed between
 * components. writeToParcel writes the fields in a fixed order, and RecipeProductCreator reads
 * them back in that same order, so the two must always change together. The nested price info is
 * handed to RecipeProductPriceInfo's own parcel code.
 */
package com.miroro.glass.ui.product.tile.section

import android.os.Parcel
import android.os.Parcelable

data class RecipeProduct(
    val canonicalUrl: String?,
    val imageUrl: String?,
    val name: String?,
    val offerId: String?,
    val priceInfo: RecipeProductPriceInfo?,
    val usItemId: String?,
    val productType: String?,
    val availabilityStatus: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(canonicalUrl)
        writeString(imageUrl)
        writeString(name)
        writeString(offerId)
        // A 0/1 marker comes before the nested price info, so the reader knows whether a price
        // object follows before it hands over to RecipeProductPriceInfo.CREATOR.
        if (priceInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            priceInfo.writeToParcel(dest, flags)
        }
        writeString(usItemId)
        writeString(productType)
        writeString(availabilityStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    class RecipeProductCreator : Parcelable.Creator<RecipeProduct> {
        /**
         * Mirrors the write order. For example, a product with null priceInfo is read as four
         * strings, int 0, then three strings.
         */
        override fun createFromParcel(parcel: Parcel) = RecipeProduct(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else RecipeProductPriceInfo.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<RecipeProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeProduct> = RecipeProductCreator()
    }
}
