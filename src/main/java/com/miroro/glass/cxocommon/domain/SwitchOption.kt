/*
 * A data class of four properties that is mapped to JSON by a generated adapter and implements
 * Parcelable by hand. writeToParcel and createFromParcel must agree on field order: the item id
 * list, a presence flag plus the enum name for the nullable fulfillmentType, the quantity, then
 * selected as an int.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import fulfillment.FulfillmentType
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class SwitchOption(
    val itemIds: List<String> = emptyList(),
    val fulfillmentType: FulfillmentType? = FulfillmentType.UNKNOWN,
    val switchableQuantity: Int = 0,
    val selected: Boolean = false,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(itemIds)
        // The 0/1 flag lets createFromParcel decide whether a name string follows, because a null
        // fulfillmentType writes nothing after the flag.
        if (fulfillmentType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(fulfillmentType.name)
        }
        dest.writeInt(switchableQuantity)
        // Stored as 1 or 0, and read back as true for any nonzero int.
        dest.writeInt(if (selected) 1 else 0)
    }

    /**
     * Kotlin evaluates constructor arguments left to right, so the parcel reads below happen in
     * the same order that writeToParcel wrote the values.
     */
    companion object CREATOR : Parcelable.Creator<SwitchOption> {
        /**
         * valueOf throws if the stored name no longer matches any FulfillmentType constant.
         */
        override fun createFromParcel(parcel: Parcel): SwitchOption = SwitchOption(
            parcel.createStringArrayList()!!,
            if (parcel.readInt() == 0) null else FulfillmentType.valueOf(parcel.readString()!!),
            parcel.readInt(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<SwitchOption?> {
            return arrayOfNulls(size)
        }
    }

}
