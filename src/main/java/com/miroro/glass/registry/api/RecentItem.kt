/*
 * Pairs a Product with a SecondaryProduct, read from JSON through Moshi. It is passed as a
 * Parcelable by writing each part's own parcel data one after the other.
 */
package com.miroro.glass.registry.api

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentItem(val product: Product,val secondaryProduct:SecondaryProduct) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No type header is written, so the creator must read the product first with Product's
        // creator and then the secondary product. Changing either order corrupts the read.
        product.writeToParcel(dest,flags)
        secondaryProduct.writeToParcel(dest,flags)
    }

    class RecentItemCreator : Creator<RecentItem> {
        override fun createFromParcel(parcel: Parcel): RecentItem {
            return RecentItem(
                    product = parcelableCreator<Product>().createFromParcel(parcel),
                    secondaryProduct = SecondaryProduct.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RecentItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentItem> = RecentItemCreator()
    }
}
