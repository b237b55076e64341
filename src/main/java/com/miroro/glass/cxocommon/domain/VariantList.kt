/*
 * Represents one selectable option in a variant criterion. It parcels id, name and the selected
 * flag in a fixed order that VariantListCreator reads back.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class for the variant list in [VariantList].
 */
@com.squareup.moshi.JsonClass(generateAdapter = true)
data class VariantList(
    val id: kotlin.String,
    val name: kotlin.String,
    val selected: kotlin.Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // selected is written as 1 or 0 and read back as true for any nonzero int.
        dest.writeInt(selected.run { if (this) 1 else 0 })
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<VariantList> = VariantListCreator()
    }

    class VariantListCreator : Parcelable.Creator<VariantList> {

        /**
         * id and name must be non-null in the parcel or !! throws; the selected flag has no such
         * check.
         */
        override fun createFromParcel(parcel: Parcel): VariantList {
            return VariantList(
                parcel.readString()!!,
                parcel.readString()!!,
                ( parcel.readInt() != 0)
            )
        }

        override fun newArray(size: Int): kotlin.Array<VariantList?> {
            return kotlin.arrayOfNulls(size)
        }

    }

}
