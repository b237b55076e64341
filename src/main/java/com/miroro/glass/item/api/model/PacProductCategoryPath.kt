/*
 * Carries a category name and url and writes them to a Parcel in that order. CREATOR reads them
 * back in the same order, so the two sides must stay aligned.
 */
package com.miroro.glass.item.api.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @param name category name
 * @param url category url
 */
data class PacProductCategoryPath(val name: String, val url: String): Parcelable {
    constructor() : this("","")
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PacProductCategoryPath> {
            // Reading a null string here throws on the non-null assertion.
            override fun createFromParcel(source: Parcel) = PacProductCategoryPath(
                source.readString()!!, source.readString()!!)
            override fun newArray(size: Int): Array<PacProductCategoryPath?> = arrayOfNulls(size)
        }
    }
}
