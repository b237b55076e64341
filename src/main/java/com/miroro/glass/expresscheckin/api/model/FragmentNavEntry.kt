/*
 * Parcelable pairing a navigation graph id with optional arguments, whose equality and hash both
 * rest on the argument bundle's string form rather than on the bundle object.
 */
package com.miroro.glass.expresscheckin.api.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class FragmentNavEntry(val navGraphId: Int,
                            val navArgs: Bundle?) : Parcelable{

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(navGraphId)
        parcel.writeBundle(navArgs)
    }

    companion object CREATOR : Parcelable.Creator<FragmentNavEntry> {
        /**
         * Reads the id and then the bundle in the order writeToParcel wrote them, passing this
         * class's class loader for the bundle's contents.
         */
        override fun createFromParcel(parcel: Parcel): FragmentNavEntry =
                FragmentNavEntry(
                    parcel.readInt(),
                    parcel.readBundle(FragmentNavEntry::class.java.classLoader),
                )

        override fun newArray(size: Int): Array<FragmentNavEntry?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is FragmentNavEntry) {
            val otherNavEntry = other
            navGraphId == otherNavEntry.navGraphId && navArgs.toString() == otherNavEntry.navArgs.toString()
        } else false
    }

    // Consistent with equals, which compares the bundles by their string form
    override fun hashCode(): Int {
        // For id 2 the result is 62 plus the hash of the bundle string; a null bundle hashes the
        // text "null".
        return navGraphId * 31 + navArgs.toString().hashCode()
    }
}
