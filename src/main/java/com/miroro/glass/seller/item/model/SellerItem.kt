/*
 * Models one seller catalog item with pricing, inventory, status change descriptions and item page
 * details, and moves it across Android Parcels. Its identity is itemId, or a random uid when
 * itemId is null, and equals and hashCode compare only that key. writeToParcel emits fields in
 * constructor order: nullable numbers and Booleans get presence flags, the map gets a size prefix,
 * and lists go through writeStringList. createFromParcel reads them back by position in the same
 * sequence.
 */
package com.miroro.glass.seller.item.model

import android.os.Parcel
import android.os.Parcelable
import candidate.Candidate
import java.util.UUID

/**
 * statusChangeDesc defaults to an empty map and cannot be null, so it is written without a flag.
 * wfsEnabled defaults to false, not null.
 */
data class SellerItem(
    val itemId: String? = null,
    val image: String? = null,
    val productName: String? = null,
    val productBrand: String? = null,
    val price: Double? = null,
    val buyBoxPrice: Double? = null,
    val skuNumber: String? = null,
    val status: String? = null,
    val inventoryCount: Long? = null,
    val lifecycle: String? = null,
    val lastModified: String? = null,
    val gtin: String? = null,
    val upc: String? = null,
    val condition: String? = null,
    val offerCount: Int? = null,
    val wfsEligible: String? = null,
    val wfsEnabled: Boolean? = false,
    val multiboxComponent: List<String>? = null,
    val statusChangeDesc: Map<String, String> = mutableMapOf(),
    val uid: String = UUID.randomUUID().toString(),
    // Catalog details of the item page: inventory warnings that block editing, whether the item is
    // sold first party, and its product id, id type and product type.
    val inventoryWarnings: List<String>? = null,
    val isFirstPartyItem: Boolean? = null,
    val productIdType: String? = null,
    val productId: String? = null,
    val productType: String? = null,
) : Candidate, Parcelable {

    // Items are identified by itemId, falling back to the generated uid.
    override fun equals(other: Any?): Boolean {
        // Example: two items with itemId "A" are equal whatever their prices. Two items with null
        // itemId are equal only if their uids match.
        if (other is SellerItem) {
            val productId = itemId ?: uid
            return productId == (other.itemId ?: other.uid)
        }
        return false
    }

    override fun hashCode(): Int = (itemId ?: uid).hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Inside this block, dest and parcel are the same object, so the mixed use below writes to
        // a single stream.
        dest.let { parcel ->
            parcel.writeString(this.itemId)
            parcel.writeString(this.image)
            parcel.writeString(this.productName)
            parcel.writeString(this.productBrand)
            // Nullable values are written as a presence flag followed by the value.
            if (this.price == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(this.price)
            }
            if (this.buyBoxPrice == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(this.buyBoxPrice)
            }
            parcel.writeString(this.skuNumber)
            parcel.writeString(this.status)
            if (this.inventoryCount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(this.inventoryCount)
            }
            parcel.writeString(this.lifecycle)
            parcel.writeString(this.lastModified)
            parcel.writeString(this.gtin)
            parcel.writeString(this.upc)
            parcel.writeString(this.condition)
            if (this.offerCount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.offerCount)
            }

            dest.writeString(this.wfsEligible)
            if (this.wfsEnabled == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Example: false writes 1 then 0, true writes 1 then 1, and null writes only 0.
                dest.writeInt(if (this.wfsEnabled) 1 else 0)
            }
            dest.writeStringList(this.multiboxComponent)
            // The size goes first, then each entry as a key string followed by its value string,
            // in the map's iteration order.
            dest.writeInt(statusChangeDesc.size)
            for ((key, value) in statusChangeDesc) {
                dest.writeString(key)
                dest.writeString(value)
            }

            // uid comes after the map, so the reader must finish every map entry before
            // reading it.
            parcel.writeString(this.uid)
            // The item page details follow uid, nullable Boolean as a presence flag and its value.
            parcel.writeStringList(this.inventoryWarnings)
            if (this.isFirstPartyItem == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // isFirstPartyItem uses the same flag-then-value layout as wfsEnabled.
                parcel.writeInt(if (this.isFirstPartyItem) 1 else 0)
            }
            parcel.writeString(this.productIdType)
            parcel.writeString(this.productId)
            parcel.writeString(this.productType)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SellerItem> = object : Parcelable.Creator<SellerItem> {
            override fun createFromParcel(parcel: Parcel): SellerItem {
                // Arguments are positional, and each flag read decides whether a value follows.
                // Dropping or reordering one entry shifts every later field.
                return SellerItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.createStringArrayList(),
                    run {
                        // Entries are rebuilt in a LinkedHashMap, which keeps the written order.
                        // Example: size 2 reads key, value, key, value.
                        val size = parcel.readInt()
                        val map = LinkedHashMap<String, String>(size)
                        for (i in 0 until size) {
                            // Both strings are asserted non-null, matching the map's non-null
                            // String types, so a null in either slot throws NullPointerException.
                            map.put(parcel.readString()!!, parcel.readString()!!)
                        }
                        map
                    },
                    parcel.readString()!!,
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Parcelable.Creator needs this for typed arrays, and every slot starts as null.
            override fun newArray(size: Int): Array<SellerItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
