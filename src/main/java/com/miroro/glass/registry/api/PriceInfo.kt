/*
 * Groups up to six optional price parts, each null by default, and makes the group Parcelable by
 * nesting each part's own Parcel form. Each part is written as an int presence flag followed, when
 * present, by that part's writeToParcel output. createFromParcel reads the flags and parts back in
 * the same order through each type's CREATOR. No type tag is written, so reader and writer must
 * agree on the concrete type at each position.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class PriceInfo(
    val priceRange: ProductPriceRange? = null,
    val currentPrice: ProductPrice? = null,
    val wasPrice: ProductPrice? = null,
    val priceDisplayCodes: PriceDisplayCodes? = null,
    val unitPrice: ProductPrice? = null,
    val subscriptionPrice: SubscriptionPrice? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a PriceInfo with only currentPrice set writes 0, then 1 and the
        // currentPrice data, then four more 0s.
        if (priceRange == null) parcel.writeInt(0) else { parcel.writeInt(1); priceRange.writeToParcel(parcel, flags) }
        if (currentPrice == null) parcel.writeInt(0) else { parcel.writeInt(1); currentPrice.writeToParcel(parcel, flags) }
        if (wasPrice == null) parcel.writeInt(0) else { parcel.writeInt(1); wasPrice.writeToParcel(parcel, flags) }
        if (priceDisplayCodes == null) parcel.writeInt(0) else { parcel.writeInt(1); priceDisplayCodes.writeToParcel(parcel, flags) }
        if (unitPrice == null) parcel.writeInt(0) else { parcel.writeInt(1); unitPrice.writeToParcel(parcel, flags) }
        if (subscriptionPrice == null) parcel.writeInt(0) else { parcel.writeInt(1); subscriptionPrice.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceInfo> = object : Parcelable.Creator<PriceInfo> {
            override fun createFromParcel(parcel: Parcel): PriceInfo {
                // Any nonzero flag counts as present. currentPrice, wasPrice and unitPrice all use
                // ProductPrice.CREATOR, so reordering these arguments without reordering the
                // writes would silently put values in the wrong field.
                return PriceInfo(
                    priceRange = if (parcel.readInt() == 0) null else ProductPriceRange.CREATOR.createFromParcel(parcel),
                    currentPrice = if (parcel.readInt() == 0) null else ProductPrice.CREATOR.createFromParcel(parcel),
                    wasPrice = if (parcel.readInt() == 0) null else ProductPrice.CREATOR.createFromParcel(parcel),
                    priceDisplayCodes = if (parcel.readInt() == 0) null else PriceDisplayCodes.CREATOR.createFromParcel(parcel),
                    unitPrice = if (parcel.readInt() == 0) null else ProductPrice.CREATOR.createFromParcel(parcel),
                    subscriptionPrice = if (parcel.readInt() == 0) null else SubscriptionPrice.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PriceInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
