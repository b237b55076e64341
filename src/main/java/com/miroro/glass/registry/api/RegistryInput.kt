/*
 * Carries the request parameters for loading a registry between Android components by flattening
 * them into a Parcel and rebuilding them from one. The required fields are written as nested
 * parcelables. The two nullable fields each get an int flag before their data, so the reader knows
 * whether anything follows.
 */
package com.miroro.glass.registry.api

import android.os.Parcel
import android.os.Parcelable

/**
 * The input data class for Registry object
 */
data class RegistryInput(
    // The registry id
    val id: String,
    // The registry type
    val type: RegistryType,
    // Pagination info
    val pagination: PaginationInfo,
    // Sort by
    val sortOrder: SortOrder,
    // Filter type; null means no filter
    val filterType: FilterType?,
    // CriteriaInput for applying the filter
    val criteria: CriteriaInput?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. A null id string makes the !!
     * throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        RegistryType.CREATOR.createFromParcel(parcel),
        PaginationInfo.CREATOR.createFromParcel(parcel),
        SortOrder.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            // A zero flag means writeToParcel stored no filter, so nothing follows for it.
            null
        } else {
            // Any nonzero flag means filter data follows immediately.
            FilterType.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            CriteriaInput.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    /**
     * Changing this write order without changing the Parcel constructor to match misaligns every
     * later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        type.writeToParcel(parcel, flags)
        pagination.writeToParcel(parcel, flags)
        sortOrder.writeToParcel(parcel, flags)
        // The flag keeps the reader in step with the writer: 0 means no filter data, 1 means
        // filter data follows.
        if (filterType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            filterType.writeToParcel(parcel, flags)
        }
        if (criteria == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            criteria.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero reports no file descriptors among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this creator to rebuild instances and typed arrays when reading a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RegistryInput> {
        override fun createFromParcel(parcel: Parcel): RegistryInput {
            return RegistryInput(parcel)
        }

        override fun newArray(size: Int): Array<RegistryInput?> {
            return arrayOfNulls(size)
        }
    }

}
