/*
 * Holds one product row for adding an item and moves it across Android Parcels. Its identity is
 * itemId, or a random uid when itemId is null. A Parcel carries no field names, so writeToParcel
 * and CREATOR.createFromParcel must handle the same fields in the same order. Equality and hashing
 * look only at the identity key, so two products with one itemId but different prices count as one
 * entry in sets and maps.
 */
package com.miroro.glass.seller.item.model

import android.os.Parcel
import android.os.Parcelable
import candidate.Candidate
import java.util.UUID

/**
 * uid is drawn fresh on each construction unless it is passed in. A product read from a parcel
 * keeps its written uid only because createFromParcel passes it explicitly.
 */
data class SellerAddItemProduct(
    val itemId: String? = null,
    val image: String? = null,
    val offers: Int? = null,
    val productName: String? = "",
    val skuNumber: String? = null,
    val usBuyBoxPrice: String? = null,
    val category: String? = null,
    val gtin: String? = "",
    val uid: String = UUID.randomUUID().toString(),
    val brand: String? = "",
    val conditionOfThisItem: String? = null,
    val conditionValues: List<String>? = null,
    val itemUrl: String? = null,
) : Candidate, Parcelable {

    // Products are identified by itemId, falling back to the generated uid.
    override fun equals(other: Any?): Boolean {
        if (other is SellerAddItemProduct) {
            // Two products that both lack itemId compare equal only if their uids match, so copies
            // of one instance match but separately built ones do not. hashCode uses the same
            // identity as equals.
            val productId = itemId ?: uid
            return productId == (other.itemId ?: other.uid)
        }
        return false
    }

    override fun hashCode(): Int = (itemId ?: uid).hashCode()

    override fun describeContents(): Int = 0

    /**
     * Strings are written directly because writeString accepts null. Only the Int needs a flag,
     * because writeInt cannot carry null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
        dest.writeString(image)
        // Nullable values are written as a presence flag followed by the value.
        if (this.offers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: offers = 3 writes 1 then 3, while offers = null writes only 0.
            dest.writeInt(this.offers)
        }
        dest.writeString(productName)
        dest.writeString(skuNumber)
        dest.writeString(usBuyBoxPrice)
        dest.writeString(category)
        dest.writeString(gtin)
        dest.writeString(uid)
        dest.writeString(brand)
        dest.writeString(conditionOfThisItem)
        // A null list is written as length -1, which createStringArrayList reads back as null, so
        // null and empty lists stay distinct.
        dest.writeStringList(conditionValues)
        dest.writeString(itemUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SellerAddItemProduct> = object : Parcelable.Creator<SellerAddItemProduct> {
            override fun createFromParcel(parcel: Parcel): SellerAddItemProduct {
                // Arguments are positional in constructor order, and the offers entry reads its
                // flag before any value. uid is asserted non-null, so a null string in that slot
                // throws NullPointerException.
                return SellerAddItemProduct(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString()
                )
            }

            // Parcelable.Creator needs this for typed arrays, and every slot starts as null.
            override fun newArray(size: Int): Array<SellerAddItemProduct?> {
                return arrayOfNulls(size)
            }
        }
    }
}
