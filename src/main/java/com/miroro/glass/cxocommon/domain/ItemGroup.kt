package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import auth.otpauth.ParcelableListHelper
import app.util.parcel.ParcelListWriter

@JsonClass(generateAdapter = true)
data class ItemGroup(
    val label: String,
    val items: List<LineItem>,
    val accessPoint: AccessPoint? = null,
    val orderCutOffTime: String? = null,
    val itemGroupDate: ItemGroupDate? = null
) : Parcelable {
    /**
     * Reading itemTicketType on every item runs that getter once per item while the group is
     * built.
     */
    init {
        // Every item is touched once when the group is built
        for (item in items) {
            item.itemTicketType
        }
    }

    /** Units across the group's items, each counted as [LineItem.getUnitCount] counts it. */
    val itemQuantity: Int
        get() = items.sumOf { it.getUnitCount() }

    /** The group's price: the total of its items' line prices, an item without one counting 0. */
    val itemPriceDetails: ItemPriceDetails
        get() = ItemPriceDetails(items.sumOf { it.priceAmount ?: 0.0 })

    /** True when an item of the group is flagged: it needs a signature on delivery. */
    fun hasFlags(): Boolean = items.any { it.signatureRequired == true }

    /** The priced total of an item group. */
    data class ItemPriceDetails(val total: Double)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        // Writes the list size, then returns an iterator over the items, each of which writes
        // itself after the size.
        val itemsIterator = ParcelListWriter.writeList(items, dest)
        while (itemsIterator.hasNext()) {
            (itemsIterator.next() as LineItem).writeToParcel(dest, flags)
        }
        // The 0 or 1 presence flags must match the readInt checks in createFromParcel.
        if (accessPoint == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            accessPoint.writeToParcel(dest, flags)
        }
        dest.writeString(orderCutOffTime)
        if (itemGroupDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            itemGroupDate.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ItemGroup> = Creator()
    }

    class Creator : Parcelable.Creator<ItemGroup> {
        override fun createFromParcel(src: Parcel) = ItemGroup(
            src.readString()!!,
            src.readInt().let { size ->
                ArrayList<LineItem>(size).also { list ->
                    var index = 0
                    // readIntoList returns the next index; the loop ends once exactly size items
                    // have been read, and a size of 0 reads nothing.
                    while (index != size) {
                        index = ParcelableListHelper.readIntoList(LineItem.CREATOR, src, list, index, 1)
                    }
                }
            },
            if (src.readInt() == 0) null else AccessPoint.CREATOR.createFromParcel(src),
            src.readString(),
            if (src.readInt() == 0) null else ItemGroupDate.CREATOR.createFromParcel(src)
        )

        override fun newArray(size: Int) = arrayOfNulls<ItemGroup>(size)
    }
}
