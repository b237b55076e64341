/*
 * A Parcelable value pairing a name with a SortOption and a selected flag. writeToParcel stores
 * the name, the enum constant's name and the flag as 1 or 0, and CREATOR reads them back in that
 * order.
 */
package com.miroro.glass.ugc.api

import android.os.Parcel
import android.os.Parcelable
import sort.SortOption

data class SortFilters(
    val name: String = "",
    val type: SortOption = SortOption.UNKNOWN,
    val isSelected: Boolean = false
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SortFilters) return false

        if (name != other.name) return false
        if (type != other.type) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Stored by constant name, so reading calls SortOption.valueOf, which throws
        // IllegalArgumentException when the name matches no constant.
        parcel.writeString(type.name)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    /**
     * A companion named CREATOR compiles to a static CREATOR field, which Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<SortFilters> {
        override fun createFromParcel(parcel: Parcel): SortFilters {
            return SortFilters(parcel.readString()!!, SortOption.valueOf(parcel.readString()!!), parcel.readInt()!=0)
        }

        override fun newArray(size: Int): Array<SortFilters?> {
            return arrayOfNulls(size)
        }
    }
}
