/*
 * Carries a carousel of complete-the-look tiles, an anchor item, optional multiple looks and a
 * module label, and writes them to a Parcel without class names. Tiles and looks are written by
 * calling their own writeToParcel directly. The creator must therefore call the matching CREATOR
 * for each, in the same order.
 */
package com.miroro.glass.item.api.model

import android.os.Parcel
import android.os.Parcelable

data class CompleteTheLookCarouselModel(val completeTheLookTileList: List<CompleteTheLookTile>? = null,
                                        val anchorItemId: String? = null,
                                        val multipleLooks: MultipleLooks? = null,
                                        val athModule: String? = null): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompleteTheLookCarouselModel> = CarouselModelCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val tiles = completeTheLookTileList
        // Example: a null list writes just 0, an empty list writes 1 then 0, and two tiles write
        // 1, 2, then each tile's fields back to back.
        if (tiles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tiles.size)
            for (tile in tiles) {
                tile.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(anchorItemId)
        val looks = multipleLooks
        if (looks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            looks.writeToParcel(parcel, flags)
        }
        parcel.writeString(athModule)
    }

    internal class CarouselModelCreator : Parcelable.Creator<CompleteTheLookCarouselModel> {
        override fun createFromParcel(parcel: Parcel): CompleteTheLookCarouselModel {
            // The flag is read first and decides whether a size and that many tiles follow. The
            // named arguments below are evaluated as written, so they read anchorItemId, the looks
            // flag and athModule in write order.
            val tiles = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<CompleteTheLookTile>(size)
                repeat(size) {
                    list.add(CompleteTheLookTile.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return CompleteTheLookCarouselModel(
                completeTheLookTileList = tiles,
                anchorItemId = parcel.readString(),
                multipleLooks = if (parcel.readInt() != 0) MultipleLooks.CREATOR.createFromParcel(parcel) else null,
                athModule = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CompleteTheLookCarouselModel?> {
            return arrayOfNulls(size)
        }
    }
}
