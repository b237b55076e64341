/*
 * Holds e-gift-card limits that Moshi builds through a generated adapter and that Android passes
 * between components as a Parcelable. writeToParcel and ParcelCreator share one layout: a presence
 * int (0 for null, 1 otherwise) before each value, in the order orderLimit, maxAmount,
 * recipientLimit. The two sides must stay in step.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class EGiftCard(
    val orderLimit: Double? = 0.0,

    val maxAmount: Double? = 0.0,

    val recipientLimit: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val orderLimit = this.orderLimit
        if (orderLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(orderLimit.toDouble())
        }
        val maxAmount = this.maxAmount
        if (maxAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxAmount.toDouble())
        }
        val recipientLimit = this.recipientLimit
        if (recipientLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(recipientLimit)
        }
    }

    class ParcelCreator() : Parcelable.Creator<EGiftCard> {
        /**
         * A 0 flag yields null, not the 0.0 constructor default, so a null limit survives the
         * round trip unchanged.
         */
        override fun createFromParcel(parcel: Parcel): EGiftCard {
            return EGiftCard(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EGiftCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EGiftCard> = ParcelCreator()
    }
}
