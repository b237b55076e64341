/*
 * Holds prescription details for an item and moves them through an Android Parcel; JSON goes
 * through RXDetailsJsonAdapter. createFromParcel reads back exactly what writeToParcel writes, in
 * the same order, so both must change together.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cxo.ItemRXType

@JsonClass(generateAdapter = true)
data class RXDetails(
    val profileId: String,
    val prescriptionId: String,
    val isPrescriptionRequired: Boolean,
    val itemRXType: ItemRXType?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(profileId)
        dest.writeString(prescriptionId)
        // The boolean travels as an int, 1 for true and 0 for false; createFromParcel treats any
        // non-zero as true.
        dest.writeInt(if (isPrescriptionRequired) 1 else 0)
        // A 0 marker means no item type; a 1 marker is followed by the enum name, which
        // createFromParcel turns back with valueOf.
        if (itemRXType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(itemRXType.name)
        }
    }

    class ParcelCreator : Parcelable.Creator<RXDetails> {

        override fun createFromParcel(parcel: Parcel): RXDetails {
            return RXDetails(
                profileId = parcel.readString()!!,
                prescriptionId = parcel.readString()!!,
                isPrescriptionRequired = parcel.readInt() != 0,
                itemRXType = if (parcel.readInt() == 0) {
                    null
                } else {
                    ItemRXType.valueOf(parcel.readString()!!)
                }
            )
        }

        override fun newArray(size: Int): Array<RXDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RXDetails> = ParcelCreator()
    }
}
