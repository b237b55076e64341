/*
 * Holds one nested row with an image URL, four labels (three with values), a status, a tag style
 * and two flags. writeToParcel writes nine strings, then the tag style name, then both booleans as
 * ints. The Parcel constructor reads them back by position in that same order.
 * CommonItemOfListInfo parcels each of its rows through these methods, so this layout is part of
 * its own parcel layout too.
 */
package com.miroro.glass.seller.common.shared.ui.listItem.model

import android.os.Parcel
import android.os.Parcelable
import candidate.Candidate
import app.seller.util.TagStyle

data class CommonListItemInfo @JvmOverloads constructor(
    val imageUrl: String? = null,
    val label1: String? = null,
    val label2: String? = null,
    val label2Value: String? = null,
    val label3: String? = null,
    val label3Value: String? = null,
    val label4: String? = null,
    val label4Value: String? = null,
    val status: String? = null,
    val tagType: TagStyle = TagStyle.TERTIARY_SPARK,
    val isCancelable: Boolean = false,
    val allowEmptyString: Boolean = false
):
    Candidate,
    Parcelable {

    /**
     * The arguments are positional, so their order must match both the primary constructor and
     * writeToParcel. The !! on the tag name relies on the writer always supplying one.
     * TagStyle.valueOf throws IllegalArgumentException for a name it does not know.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        TagStyle.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(label1)
        parcel.writeString(label2)
        parcel.writeString(label2Value)
        parcel.writeString(label3)
        parcel.writeString(label3Value)
        parcel.writeString(label4)
        parcel.writeString(label4Value)
        parcel.writeString(status)
        // tagType is non-nullable, so a name is always written with no presence flag, unlike
        // alertType in the list model.
        parcel.writeString(tagType.name)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isCancelable) 1 else 0)
        // allowEmptyString is parcelled too, so the copy keeps the same value.
        parcel.writeInt(if (allowEmptyString) 1 else 0)
    }

    /**
     * 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonListItemInfo> {
        override fun createFromParcel(parcel: Parcel): CommonListItemInfo {
            return CommonListItemInfo(parcel)
        }

        /**
         * The returned slots are null, and the caller fills them.
         */
        override fun newArray(size: Int): Array<CommonListItemInfo?> {
            return arrayOfNulls(size)
        }
    }
}
