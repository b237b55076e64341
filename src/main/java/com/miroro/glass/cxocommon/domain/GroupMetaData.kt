/*
 * Holds a product group's type, subtype, component count and component list, can be passed through
 * a Parcel, and can be decoded from JSON by its generated Moshi adapter. writeToParcel and
 * createFromParcel must keep the same field order and flag layout. numberOfComponents is stored as
 * given and is never compared with the list size.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class GroupMetaData(
    val groupType: String? = null,
    val groupSubType: String? = null,
    val numberOfComponents: Int? = null,
    val groupComponents: List<GroupComponent>? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupType)
        parcel.writeString(groupSubType)
        // Nullable values are preceded by a 0/1 presence flag
        if (numberOfComponents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberOfComponents)
        }
        // A present list writes the flag 1, then its size, then each component through
        // GroupComponent.writeToParcel. An empty list therefore writes 1 then 0 and reads back as
        // an empty list, not null.
        if (groupComponents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(groupComponents.size)
            groupComponents.map {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR:Parcelable.Creator<GroupMetaData> = object:Parcelable.Creator<GroupMetaData> {

            override fun createFromParcel(parcel:Parcel):GroupMetaData {
                return GroupMetaData(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else
                        ArrayList<GroupComponent>().apply {
                            for (i in 0 until parcel.readInt()) {
                                add(GroupComponent.CREATOR.createFromParcel(parcel))
                            }
                    }
                )
            }

            override fun newArray(size:Int):Array<GroupMetaData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
