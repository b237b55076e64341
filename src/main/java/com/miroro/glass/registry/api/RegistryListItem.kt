/*
 * Models one registry list entry that Moshi parses from JSON and that can also travel between
 * Android components as a Parcel. Registry type and sort order are kept as raw nullable strings.
 * Lazy properties convert them to enum constants, with fallbacks. equals, hashCode and toString
 * are written by hand over the constructor properties. Parceling writes those same properties in a
 * fixed order that the private Parcel constructor must read back identically.
 */
package com.miroro.glass.registry.api

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistryListItem(
    @field:Json(name = "id")
    val itemId: String,
    @field:Json(name = "type")
    internal val registryType: String? = null,
    @field:Json(name = "name")
    val name: String,
    val lineItemCount: Int,
    val filteredLineItemCount: Int,
    val totalRequested: Int,
    val totalReceived: Int,
    val recentItem: RecentItem?,
    val eventDate: Int,
    @field:Json(name = "sortOrder")
    internal val sortOrderName: String? = null,
    val pagination: PaginationInfo,
    val completionDiscount: CompletionDiscount,
    val stillNeededItemCount: Int,
    val registryMetaData: RegistryMetaData,
    val purchasedItemCount: Int,
    val registryBarcode: String,
    val daysLeft: Int,
) : Parcelable {

    /**
     * Matches the raw type string against enum constant names, ignoring case. A null or unmatched
     * string yields UNKNOWN. The result is computed once, on first access.
     */
    val registryTypeLazy: Lazy<RegistryType> = lazy {
        RegistryType.values().firstOrNull { it.name.equals(registryType, true) }
            ?: RegistryType.UNKNOWN
    }

    /**
     * Matches the raw sort string against SortOrder names, ignoring case. A null or unmatched
     * string gives DEFAULT.
     */
    val sortOrderLazy: Lazy<SortOrder> = lazy {
        SortOrder.values().firstOrNull { it.name.equals(sortOrderName, true) }
            ?: SortOrder.DEFAULT
    }

    override fun describeContents() = 0

    /**
     * Compares the 17 constructor properties, using the raw type and sort strings rather than the
     * lazy enums. Two items whose strings differ only in case are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegistryListItem) return false

        if (itemId != other.itemId) return false
        if (registryType != other.registryType) return false
        if (name != other.name) return false
        if (lineItemCount != other.lineItemCount) return false
        if (filteredLineItemCount != other.filteredLineItemCount) return false
        if (totalRequested != other.totalRequested) return false
        if (totalReceived != other.totalReceived) return false
        if (recentItem != other.recentItem) return false
        if (eventDate != other.eventDate) return false
        if (sortOrderName != other.sortOrderName) return false
        if (pagination != other.pagination) return false
        if (completionDiscount != other.completionDiscount) return false
        if (stillNeededItemCount != other.stillNeededItemCount) return false
        if (registryMetaData != other.registryMetaData) return false
        if (purchasedItemCount != other.purchasedItemCount) return false
        if (registryBarcode != other.registryBarcode) return false
        if (daysLeft != other.daysLeft) return false
        return true
    }

    /**
     * Combines the same properties that equals compares, in a 31-multiplier chain where null
     * contributes 0. Int overflow simply wraps, so equal items always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + (registryType?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + lineItemCount
        result = 31 * result + filteredLineItemCount
        result = 31 * result + totalRequested
        result = 31 * result + totalReceived
        result = 31 * result + (recentItem?.hashCode() ?: 0)
        result = 31 * result + eventDate
        result = 31 * result + (sortOrderName?.hashCode() ?: 0)
        result = 31 * result + pagination.hashCode()
        result = 31 * result + completionDiscount.hashCode()
        result = 31 * result + stillNeededItemCount
        result = 31 * result + registryMetaData.hashCode()
        result = 31 * result + purchasedItemCount
        result = 31 * result + registryBarcode.hashCode()
        result = 31 * result + daysLeft
        return result
    }

    /**
     * The labels id, _type and _sortOrder differ from the property names, so text built from this
     * output must use these labels.
     */
    override fun toString(): String {
        return "RegistryListItem(id=$itemId, _type=$registryType, name=$name, lineItemCount=$lineItemCount, filteredLineItemCount=$filteredLineItemCount, totalRequested=$totalRequested, totalReceived=$totalReceived, recentItem=$recentItem, eventDate=$eventDate, _sortOrder=$sortOrderName, pagination=$pagination, completionDiscount=$completionDiscount, stillNeededItemCount=$stillNeededItemCount, registryMetaData=$registryMetaData, purchasedItemCount=$purchasedItemCount, registryBarcode=$registryBarcode, daysLeft=$daysLeft)"
    }

    /**
     * Reads in the same order writeToParcel writes. A null itemId, name or registryBarcode makes
     * the !! throw NullPointerException.
     */
    private constructor(
        parcel: Parcel,
    ) : this(
        itemId = parcel.readString()!!,
        registryType = parcel.readString(),
        name = parcel.readString()!!,
        lineItemCount = parcel.readInt(),
        filteredLineItemCount = parcel.readInt(),
        totalRequested = parcel.readInt(),
        totalReceived = parcel.readInt(),
        recentItem = when (parcel.readInt() == 0) {
            // A zero flag means no recent item was written.
            true -> null
            // A nonzero flag means recent-item data follows.
            false -> RecentItem.CREATOR.createFromParcel(parcel)
        },
        eventDate = parcel.readInt(),
        sortOrderName = parcel.readString(),
        pagination = PaginationInfo.CREATOR.createFromParcel(parcel),
        completionDiscount = CompletionDiscount.CREATOR.createFromParcel(parcel),
        stillNeededItemCount = parcel.readInt(),
        registryMetaData = RegistryMetaData.CREATOR.createFromParcel(parcel),
        purchasedItemCount = parcel.readInt(),
        registryBarcode = parcel.readString()!!,
        daysLeft = parcel.readInt(),
    )

    /**
     * The lazy enum properties are not written here. Only their raw strings are, so an
     * unrecognised type string survives a round trip unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(registryType)
        parcel.writeString(name)
        parcel.writeInt(lineItemCount)
        parcel.writeInt(filteredLineItemCount)
        parcel.writeInt(totalRequested)
        parcel.writeInt(totalReceived)
        // A flag of 0 or 1 tells the reader whether recent-item data follows. Without it, the
        // reader could not tell a missing item from the next field.
        when (recentItem) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                recentItem.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(eventDate)
        parcel.writeString(sortOrderName)
        pagination.writeToParcel(parcel, flags)
        completionDiscount.writeToParcel(parcel, flags)
        parcel.writeInt(stillNeededItemCount)
        registryMetaData.writeToParcel(parcel, flags)
        parcel.writeInt(purchasedItemCount)
        parcel.writeString(registryBarcode)
        parcel.writeInt(daysLeft)
    }

    /**
     * Android uses this creator to rebuild items and typed arrays from a Parcel. It delegates to
     * the private Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<RegistryListItem> {
        override fun createFromParcel(parcel: Parcel) = RegistryListItem(parcel)

        override fun newArray(size: Int) = arrayOfNulls<RegistryListItem>(size)
    }


}
