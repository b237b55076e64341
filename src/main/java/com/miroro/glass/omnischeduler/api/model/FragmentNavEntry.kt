/*
 * Parcelable pair of a fragment navigation id and an optional argument bundle, written as an int
 * then a bundle. Equality and hashing both use the bundle's string form, so entries whose bundles
 * print the same are treated as equal.
 */
package com.miroro.glass.omnischeduler.api.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class FragmentNavEntry(
    val fragmentNavId: Int = 0,
    val navArgs: Bundle? = null
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes; a null bundle written by writeBundle comes back as
     * null.
     */
    private constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readBundle(FragmentNavEntry::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(fragmentNavId)
        parcel.writeBundle(navArgs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FragmentNavEntry> {
        override fun createFromParcel(parcel: Parcel): FragmentNavEntry {
            return FragmentNavEntry(parcel)
        }

        override fun newArray(size: Int): Array<FragmentNavEntry?> {
            return arrayOfNulls(size)
        }
    }

    // navArgs bundles are compared by their string form
    override fun equals(other: Any?): Boolean {
        return when(other) {
            is FragmentNavEntry -> {
                this.fragmentNavId == other.fragmentNavId && this.navArgs.toString() == other.navArgs.toString()
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Matches equals: a null navArgs hashes the text "null", so any two entries with id 3 and
        // no bundle both give 93 plus that hash.
        return 31 * fragmentNavId + navArgs.toString().hashCode()
    }
}
