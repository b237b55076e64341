/*
 * Describes one tile in a complete-the-look carousel and writes its fields to a Parcel in a fixed
 * order that TileCreator reads back one for one.
 */
package com.miroro.glass.item.api.model

import android.os.Parcel
import android.os.Parcelable

data class CompleteTheLookTile(
    val itemName: String? = null,
    val imageUrl: String? = null,
    val itemPrice: String? = null,
    val isSelected: Boolean = false,
    val usItemId: String? = null,
    val isViewed: Boolean = false,
    val canonicalUrl: String? = null,
    val availability: String? = ""
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompleteTheLookTile> = TileCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString and readString round-trip null, so every nullable string keeps its null
        // instead of falling back to its default.
        parcel.writeString(itemName)
        parcel.writeString(imageUrl)
        parcel.writeString(itemPrice)
        // Booleans are stored as 1 or 0 and read as true for any non-zero value.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(usItemId)
        parcel.writeInt(if (isViewed) 1 else 0)
        parcel.writeString(canonicalUrl)
        parcel.writeString(availability)
    }

    internal class TileCreator: Parcelable.Creator<CompleteTheLookTile> {
        /**
         * Tiles are read inline by the carousel model, so this must consume exactly the values
         * writeToParcel wrote, no more.
         */
        override fun createFromParcel(parcel: Parcel): CompleteTheLookTile {
            return CompleteTheLookTile(
                itemName = parcel.readString(),
                imageUrl = parcel.readString(),
                itemPrice = parcel.readString(),
                isSelected = parcel.readInt() != 0,
                usItemId = parcel.readString(),
                isViewed = parcel.readInt() != 0,
                canonicalUrl = parcel.readString(),
                availability = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CompleteTheLookTile?> {
            return arrayOfNulls(size)
        }
    }
}
