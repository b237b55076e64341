/*
 * Groups the line items of one fulfillment group with its group type, optional reservation,
 * optional suggested slot availability and item groups, and derives two unit totals from them.
 * Moshi can build it from JSON, and it can move through an Android Parcel. writeToParcel and
 * CREATOR must walk the fields in the same order, since the reader relies only on position. The
 * two totals are declared in the class body, so equals, hashCode, toString, copy and the parcel
 * all leave them out, and they are recomputed on first access after unparceling.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import cxo.fulfillment.ItemGroupType

@JsonClass(generateAdapter = true)
data class ACCFulfillmentGroup(
    val collapsedItems: List<LineItem> = listOf(),
    val itemGroupType: ItemGroupType = ItemGroupType.UNKNOWN,
    val reservation: Reservation? = null,
    val suggestedSlotAvailability: SuggestedSlotAvailability? = null,
    val itemGroups: List<ItemGroup> = listOf()
) : Parcelable {

    /**
     * Sums getUnitCount over collapsedItems once, on first access. Items with unit counts 2 and 3
     * give 5, and an empty list gives 0.
     */
    val itemQuantityTotal by lazy { collapsedItems.fold(0) { acc, lineItem -> acc + lineItem.getUnitCount() } }

    /**
     * Flattens the items of every item group, drops any item equal to one already seen, then sums
     * the unit counts. If two groups both contain the same item x, x counts only once.
     */
    val distinctItemQuantity by lazy {
        itemGroups
            .flatMap { it.items }
            .distinct()
            .fold(0) { acc, lineItem -> acc + lineItem.getUnitCount() }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Lists are written as a size followed by each element; nullable values are prefixed with a 0/1 marker.
        parcel.writeInt(collapsedItems.size)
        for (item in collapsedItems) {
            item.writeToParcel(parcel, flags)
        }
        // The enum is stored by its name so that CREATOR can rebuild it with valueOf.
        parcel.writeString(itemGroupType.name)
        if (reservation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reservation.writeToParcel(parcel, flags)
        }
        if (suggestedSlotAvailability == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            suggestedSlotAvailability.writeToParcel(parcel, flags)
        }
        parcel.writeInt(itemGroups.size)
        for (group in itemGroups) {
            group.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ACCFulfillmentGroup> =
            object : Parcelable.Creator<ACCFulfillmentGroup> {
                override fun createFromParcel(parcel: Parcel): ACCFulfillmentGroup {
                    val collapsedItemsSize = parcel.readInt()
                    val collapsedItems = ArrayList<LineItem>(collapsedItemsSize)
                    for (index in 0 until collapsedItemsSize) {
                        collapsedItems.add(LineItem.CREATOR.createFromParcel(parcel))
                    }
                    // valueOf throws IllegalArgumentException if the stored name is not a constant
                    // of ItemGroupType.
                    val itemGroupType = ItemGroupType.valueOf(parcel.readString()!!)
                    val reservation =
                        if (parcel.readInt() == 0) null else Reservation.CREATOR.createFromParcel(parcel)
                    val suggestedSlotAvailability =
                        if (parcel.readInt() != 0) SuggestedSlotAvailability.CREATOR.createFromParcel(parcel) else null
                    val itemGroupsSize = parcel.readInt()
                    val itemGroups = ArrayList<ItemGroup>(itemGroupsSize)
                    for (index in 0 until itemGroupsSize) {
                        itemGroups.add(ItemGroup.CREATOR.createFromParcel(parcel))
                    }
                    return ACCFulfillmentGroup(
                        collapsedItems,
                        itemGroupType,
                        reservation,
                        suggestedSlotAvailability,
                        itemGroups
                    )
                }

                override fun newArray(size: Int): Array<ACCFulfillmentGroup?> =
                    arrayOfNulls(size)
            }
    }
}
