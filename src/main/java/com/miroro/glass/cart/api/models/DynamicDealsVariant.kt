/*
 * Describes a deals variant by its item source, item IDs, shelf and category IDs and a list of
 * deals, and carries it through Android parcels. writeToParcel writes the source's enum name, the
 * ID list and the three IDs, then a deal count followed by each deal's data. CREATOR reads in the
 * same order, using the count to know how many deals follow. Equality and hashing cover all six
 * fields.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable
import items.ItemDataSource

class DynamicDealsVariant(
    val itemDataSource: ItemDataSource,
    val itemIds: List<String>,
    val manualShelfId: String,
    val categoryId: String,
    val superShelfId: String,
    val deals: List<Deal>
) : Parcelable {

    /**
     * Lists compare element by element, so two variants with the same deals in a different order
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicDealsVariant) return false

        if (itemDataSource != other.itemDataSource) return false
        if (itemIds != other.itemIds) return false
        if (manualShelfId != other.manualShelfId) return false
        if (categoryId != other.categoryId) return false
        if (superShelfId != other.superShelfId) return false
        if (deals != other.deals) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemDataSource.hashCode()
        result = 31 * result + itemIds.hashCode()
        result = 31 * result + manualShelfId.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + superShelfId.hashCode()
        result = 31 * result + deals.hashCode()
        return result
    }

    override fun toString(): String {
        return "DynamicDealsVariant(itemDataSource=$itemDataSource, itemIds=$itemIds, manualShelfId=$manualShelfId, categoryId=$categoryId, superShelfId=$superShelfId, deals=$deals)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Sent by enum name, so ItemDataSource.valueOf on the read side throws if that name no
        // longer matches a constant.
        dest.writeString(itemDataSource.name)
        // Matched on the read side by createStringArrayList, which yields an ArrayList.
        dest.writeStringList(itemIds)
        dest.writeString(manualShelfId)
        dest.writeString(categoryId)
        dest.writeString(superShelfId)
        // Deal count followed by each deal's own parcel data
        dest.writeInt(deals.size)
        for (deal in deals) {
            deal.writeToParcel(dest, flags)
        }
    }

    /**
     * Gives an empty instance: UNKNOWN source, empty lists and empty IDs.
     */
    constructor() : this(
        itemDataSource = ItemDataSource.UNKNOWN,
        itemIds = emptyList(),
        manualShelfId = "",
        categoryId = "",
        superShelfId = "",
        deals = emptyList()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicDealsVariant> = object : Parcelable.Creator<DynamicDealsVariant> {
            override fun createFromParcel(source: Parcel): DynamicDealsVariant {
                val itemDataSource = ItemDataSource.valueOf(source.readString()!!)
                val itemIds = source.createStringArrayList()!!
                val manualShelfId = source.readString()!!
                val categoryId = source.readString()!!
                val superShelfId = source.readString()!!
                // The count comes first; for example, a count of 2 makes the loop read exactly two
                // deals before returning, so the count and the deal data must stay in step with
                // writeToParcel.
                val size = source.readInt()
                // The capacity is set from the count, so the list does not grow while the deals
                // are added.
                val deals = ArrayList<Deal>(size)
                for (index in 0 until size) {
                    deals.add(Deal.CREATOR.createFromParcel(source))
                }
                return DynamicDealsVariant(
                    itemDataSource = itemDataSource,
                    itemIds = itemIds,
                    manualShelfId = manualShelfId,
                    categoryId = categoryId,
                    superShelfId = superShelfId,
                    deals = deals
                )
            }
            override fun newArray(size: Int): Array<DynamicDealsVariant?> = arrayOfNulls(size)
        }
    }
}
