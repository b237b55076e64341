/*
 * Describes a product as it was when added: a name, an image, a price and an optional type. It is
 * carried through JSON and Android Parcels, with equality based on those four values.
 */
package com.miroro.glass.registry.api

import hashing.HashCombiner

import com.squareup.moshi.JsonClass

import hashing.DoubleHashCombiner

import android.os.Parcel
import android.os.Parcelable

import config2.RewardModel

@JsonClass(generateAdapter = true)
class SecondaryProduct(
    val nameWhenAdded: String,
    val imageWhenAdded: String,
    val priceWhenAdded: Double,
    val itemType: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nameWhenAdded)
        parcel.writeString(imageWhenAdded)
        parcel.writeDouble(priceWhenAdded)
        parcel.writeString(itemType)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Case-insensitive match on the enum constant name, falling back to UNKNOWN.
    val resolvedItemType: RewardModel by lazy {
        RewardModel.values().firstOrNull { it.name.equals(itemType, true) } ?: RewardModel.UNKNOWN
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is SecondaryProduct -> false
        nameWhenAdded != other.nameWhenAdded -> false
        imageWhenAdded != other.imageWhenAdded -> false
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==.
        java.lang.Double.compare(priceWhenAdded, other.priceWhenAdded) != 0 -> false
        itemType != other.itemType -> false
        else -> true
    }

    /**
     * Uses exactly the four values that equals compares.
     */
    override fun hashCode(): Int =
        DoubleHashCombiner.combine(priceWhenAdded, HashCombiner.combine(nameWhenAdded.hashCode() * 31, 31, imageWhenAdded), 31) +
            (itemType?.hashCode() ?: 0)

    override fun toString() =
        "SecondaryProduct(nameWhenAdded=$nameWhenAdded, imageWhenAdded=$imageWhenAdded, priceWhenAdded=$priceWhenAdded, _itemType=$itemType)"

    companion object CREATOR : Parcelable.Creator<SecondaryProduct> {
        /**
         * Reads the fields in writeToParcel's order; the first two reads are asserted non-null to
         * fit the constructor's non-null parameters.
         */
        override fun createFromParcel(parcel: Parcel): SecondaryProduct {
            return SecondaryProduct(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SecondaryProduct?> {
            return arrayOfNulls(size)
        }
    }
}
