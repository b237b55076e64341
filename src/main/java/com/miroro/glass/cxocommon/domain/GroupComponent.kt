/*
 * Holds one component of a product group (quantity, identifiers, names, image, rating, price and
 * attributes) as an immutable value that Moshi can build from JSON and that Android can pass
 * through a Parcel. A Parcel carries no field names, so writeToParcel and CREATOR.createFromParcel
 * must walk the fields in the same order with the same encoding. The nested image, price and
 * attribute values are written by their own writeToParcel and read back by their own creators.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a default, so an object built with missing values is still complete;
 * imageInfo and attributes are the only properties that can never be null.
 */
@JsonClass(generateAdapter = true)
data class GroupComponent(
    val quantity: Int? = null,
    val offerId: String? = null,
    val componentType: String? = null,
    val productName: String? = null,
    val productDisplayName: String? = null,
    val canonicalURL: String? = null,
    val usItemId: String? = null,
    val imageInfo: ProductImageInfo = ProductImageInfo(),
    val roundedAverageOverallRating: String? = null,
    val totalReviewCount: String? = null,
    val productId: String? = null,
    val priceInfo: ProductPriceInfo? = null,
    val attributes: List<Attribute> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        parcel.writeString(offerId)
        parcel.writeString(componentType)
        parcel.writeString(productName)
        parcel.writeString(productDisplayName)
        parcel.writeString(canonicalURL)
        parcel.writeString(usItemId)
        imageInfo.writeToParcel(parcel, flags)
        parcel.writeString(roundedAverageOverallRating)
        parcel.writeString(totalReviewCount)
        parcel.writeString(productId)
        // priceInfo uses the same presence-flag scheme, and a non-null value is written in place
        // by its own writeToParcel.
        if (priceInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priceInfo.writeToParcel(parcel, flags)
        }
        attributes.let {
            // The count comes first so the reader knows how many attributes follow; an empty list
            // writes just 0.
            parcel.writeInt(it.size)
            it.map {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupComponent> = object : Parcelable.Creator<GroupComponent> {
            override fun createFromParcel(parcel: Parcel): GroupComponent {
                return GroupComponent(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcelableCreator<ProductImageInfo>().createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ProductPriceInfo.CREATOR.createFromParcel(parcel),
                    ArrayList<Attribute>().apply {
                        // The loop bound is read once, from the count written before the
                        // attributes.
                        for (i in 0 until parcel.readInt()) {
                            add(Attribute.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<GroupComponent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
