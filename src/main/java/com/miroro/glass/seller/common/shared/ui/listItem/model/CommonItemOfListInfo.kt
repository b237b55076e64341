/*
 * Holds one list entry with up to three header/value pairs, a timestamp, an optional list of
 * nested CommonListItemInfo rows and an optional alert message and variant. writeToParcel and the
 * Parcel constructor must keep the same field order: seven strings, then a list flag with size and
 * items, then two strings, then an alert flag with a name. Nested rows are written by their own
 * writeToParcel and read back through CommonListItemInfo.CREATOR. Any change to that class's
 * layout therefore shifts every field read after the list.
 */
package com.miroro.glass.seller.common.shared.ui.listItem.model

import android.os.Parcel
import android.os.Parcelable
import candidate.Candidate
import glass.platform.design.components.WcpAlert

/**
 * There are up to three headers in one item of a list.
 * There are up to four fields in one item of a list.
 * */

data class CommonItemOfListInfo @JvmOverloads constructor(
    val header1: String? = null,
    val header1Value: String? = null,
    val header2: String? = null,
    val header2Value: String? = null,
    val header3: String? = null,
    val header3Value: String? = null,
    val timestamp: String? = null,
    val listItemInfo: List<CommonListItemInfo>? = null,
    val extraParam: String? = "",
    val alertMessage: String? = "",
    val alertType: WcpAlert.Variant? = null,
):
    Candidate,
    Parcelable {

    constructor(parcel: Parcel) : this(
        header1 = parcel.readString(),
        header1Value = parcel.readString(),
        header2 = parcel.readString(),
        header2Value = parcel.readString(),
        header3 = parcel.readString(),
        header3Value = parcel.readString(),
        timestamp = parcel.readString(),
        // Presence flag, then size, then each item
        listItemInfo = if (parcel.readInt() == 0) {
            null
        } else {
            // The size is read only when the flag is 1. For example, a two-row list writes 1, 2
            // and then both row payloads, so size is 2 here. An empty list writes 1, 0 and comes
            // back as an empty list, not null.
            val size = parcel.readInt()
            ArrayList<CommonListItemInfo>(size).apply {
                repeat(size) {
                    // Each row consumes its own fields from the shared parcel, so all rows must be
                    // read before extraParam.
                    add(CommonListItemInfo.CREATOR.createFromParcel(parcel))
                }
            }
        },
        extraParam = parcel.readString(),
        alertMessage = parcel.readString(),
        alertType = if (parcel.readInt() == 0) {
            // Flag 0 means the writer put no name string after it.
            null
        } else {
            // The name written at line 80 is read back with enumValueOf, so renaming a
            // WcpAlert.Variant constant breaks parcels written before the rename; an unknown name
            // throws.
            enumValueOf<WcpAlert.Variant>(parcel.readString()!!)
        }
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header1)
        parcel.writeString(header1Value)
        parcel.writeString(header2)
        parcel.writeString(header2Value)
        parcel.writeString(header3)
        parcel.writeString(header3Value)
        parcel.writeString(timestamp)
        // Only the flag 0 is written for null, which keeps null apart from an empty list.
        if (listItemInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(listItemInfo.size)
            for (item in listItemInfo) {
                item.writeToParcel(parcel, flags)
            }
        }
        // These default to "", but a null value is written as null and read back as null.
        parcel.writeString(extraParam)
        parcel.writeString(alertMessage)
        if (alertType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by name, not by ordinal.
            parcel.writeString(alertType.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unpacking looks up.
     */
    companion object CREATOR : Parcelable.Creator<CommonItemOfListInfo> {
        override fun createFromParcel(parcel: Parcel): CommonItemOfListInfo {
            return CommonItemOfListInfo(parcel)
        }

        override fun newArray(size: Int): Array<CommonItemOfListInfo?> {
            return arrayOfNulls(size)
        }
    }
}
