/*
 * Holds a category id, its path text and the path entries, and parcels them. PacProduct writes
 * this inline with no null flag.
 */
package com.miroro.glass.item.api.model

import android.os.Parcel
import android.os.Parcelable

data class PacProductCategory(
    val categoryPathId: String,
    val categoryPath: String,
    val path: List<PacProductCategoryPath>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PacProductCategory> = PacProductCategoryCreator()
    }

    /**
     * The no-argument form gives blank strings and an empty path list.
     */
    constructor() : this("", "", emptyList())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryPathId)
        dest.writeString(categoryPath)
        // path is non-null, so its size is written with no presence flag. An empty path writes
        // just 0, and the reader builds an empty list from it.
        dest.writeInt(path.size)
        for (item in path) {
            item.writeToParcel(dest, flags)
        }
    }

    class PacProductCategoryCreator : Parcelable.Creator<PacProductCategory> {
        override fun createFromParcel(source: Parcel): PacProductCategory = PacProductCategory(
            source.readString()!!,
            source.readString()!!,
            run {
                // The count must come directly before the entries. Each entry is then read by
                // PacProductCategoryPath.CREATOR in the order it was written.
                val size = source.readInt()
                val list = ArrayList<PacProductCategoryPath>(size)
                repeat(size) {
                    list.add(PacProductCategoryPath.CREATOR.createFromParcel(source))
                }
                list
            }
        )

        override fun newArray(size: Int): Array<PacProductCategory?> = arrayOfNulls(size)
    }
}
