/*
 * Holds a delivery price as display text, an optional DeliveryPriceType and a numeric value, and
 * flattens it into an Android Parcel; Creator reads the fields back in exactly the order
 * writeToParcel writes them.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import fulfillment.DeliveryPriceType

@JsonClass(generateAdapter = true)
data class ItemDeliveryPrice(
    val displayValue: String,
    val i18nDisplayValue: DeliveryPriceType?,
    val value: Double
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayValue)
        // A 0/1 flag comes before the enum so the reader knows whether a name follows; Creator
        // restores the name with valueOf, which throws for a name the enum lacks.
        if (i18nDisplayValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(i18nDisplayValue.name)
        }
        dest.writeDouble(value)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ItemDeliveryPrice> = Creator()
    }

    class Creator : Parcelable.Creator<ItemDeliveryPrice> {
        override fun createFromParcel(src: Parcel) = ItemDeliveryPrice(
            src.readString()!!,
            if (src.readInt() == 0) null else DeliveryPriceType.valueOf(src.readString()!!),
            src.readDouble()
        )

        override fun newArray(size: Int) = arrayOfNulls<ItemDeliveryPrice>(size)
    }
}
