/*
 * Holds an optional unit string and an optional Long amount. It parcels them as the unit, which
 * may be null, followed by a presence flag for the amount.
 */
package com.miroro.glass.seller.item.ui.inventory.model

import android.os.Parcel
import android.os.Parcelable

data class QtyInfo (val unit: String?, val amount: Long?): Parcelable{

    constructor(parcel: Parcel) : this(
        parcel.readString() ,
            if (parcel.readInt() == 0) null else parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unit)
        // The flag keeps a null amount distinct from zero: null writes only 0, while an amount of
        // 0 writes 1 and then 0L.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(amount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QtyInfo> {
        override fun createFromParcel(parcel: Parcel): QtyInfo {
            return QtyInfo(parcel)
        }

        override fun newArray(size: Int): Array<QtyInfo?> {
            return arrayOfNulls(size)
        }
    }
}
