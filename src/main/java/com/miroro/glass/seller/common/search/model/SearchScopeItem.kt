/*
 * A scope name paired with a hint, parceled as two strings. Equality, hashing and ordering all
 * look only at the name, so two items that differ only in their hint count as the same item in
 * sets, maps and sorting.
 */
package com.miroro.glass.seller.common.search.model

import android.os.Parcel
import android.os.Parcelable

data class SearchScopeItem(
    val searchScopeName: String,
    val searchScopeHint: String
) : Parcelable, Comparable<SearchScopeItem> {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchScopeName)
        parcel.writeString(searchScopeHint)
    }

    companion object CREATOR : Parcelable.Creator<SearchScopeItem> {
        override fun createFromParcel(parcel: Parcel): SearchScopeItem {
            // Both strings are non-null in the constructor, so the !! matches what writeToParcel
            // puts in the parcel.
            return SearchScopeItem(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SearchScopeItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * String.compareTo orders by UTF-16 code values, so uppercase sorts first: "Zed" comes before
     * "apple".
     */
    override fun compareTo(other: SearchScopeItem): Int {
        //A-Z sorting of scope names
        return searchScopeName.compareTo(other.searchScopeName)
    }


    override fun equals(other: Any?): Boolean {
        if (other !is SearchScopeItem) {
            return false
        }
        // The hint is ignored, so ("Orders", "a") equals ("Orders", "b").
        return searchScopeName == other.searchScopeName
    }

    /**
     * This hash uses only searchScopeName, matching equals, so equal items hash the same.
     */
    override fun hashCode(): Int {
        return searchScopeName.hashCode()
    }
}
