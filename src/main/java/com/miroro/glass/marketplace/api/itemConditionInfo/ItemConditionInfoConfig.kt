/*
 * Parcelable holder for item condition data: writeToParcel writes each field in declaration order,
 * putting a 0/1 presence flag before each nullable Int, and createFromParcel reads them back in
 * that same order.
 */
package com.miroro.glass.marketplace.api.itemConditionInfo

import android.os.Parcel
import android.os.Parcelable

data class ItemConditionInfoConfig(
    val itemId: String,
    val conditionGroupCode: Int?,
    val conditionCode: Int?,
    val conditionType: String?,
    val categoryPathId: String,
    val offerId: String?,
    val bottomSheetTitle: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        // A lone 0 means null, and 1 is followed by the value, so a conditionGroupCode of 5 writes
        // 1 then 5.
        if (conditionGroupCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.apply {
                writeInt(1)
                writeInt(conditionGroupCode)
            }
        }

        if (conditionCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.apply {
                writeInt(1)
                writeInt(conditionCode)
            }
        }

        parcel.writeString(conditionType)
        parcel.writeString(categoryPathId)
        parcel.writeString(offerId)
        parcel.writeString(bottomSheetTitle)
    }

    companion object CREATOR : Parcelable.Creator<ItemConditionInfoConfig> {
        override fun createFromParcel(parcel: Parcel): ItemConditionInfoConfig {
            // Each flag check reads one Int and reads a second only when the flag is nonzero,
            // which keeps the read position in step with writeToParcel; the !! reads expect
            // itemId, categoryPathId and bottomSheetTitle to have been written non-null.
            return ItemConditionInfoConfig(
                itemId = parcel.readString()!!,
                conditionGroupCode = if (parcel.readInt() == 0) null else parcel.readInt(),
                conditionCode = if (parcel.readInt() == 0) null else parcel.readInt(),
                conditionType = parcel.readString(),
                categoryPathId = parcel.readString()!!,
                offerId = parcel.readString(),
                bottomSheetTitle = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ItemConditionInfoConfig?> {
            return arrayOfNulls(size)
        }
    }
}
