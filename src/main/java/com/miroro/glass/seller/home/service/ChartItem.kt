/*
 * Carries four optional numeric chart values through a Parcel. Each field is written as an int
 * flag, 0 for null and 1 for present, followed by the value only when present. CREATOR reads the
 * flags and values back in the same field order.
 */
package com.miroro.glass.seller.home.service

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartItem(
    val totalPlacedItemAmount: Double? = null,
    val orderPlacedMs: Long? = null,
    val totalPlacedUnits:Double? = null,
    val totalPlacedOrders:Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The field order here is double, long, double, int, matching the arguments in CREATOR.
        // Example: ChartItem(1.5, null, null, 3) writes 1, 1.5, 0, 0, 1, 3.
        if(totalPlacedItemAmount == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeDouble(totalPlacedItemAmount)
        }

        if(orderPlacedMs == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(orderPlacedMs)
        }
        if(totalPlacedUnits == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeDouble(totalPlacedUnits)
        }
        if(totalPlacedOrders == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(totalPlacedOrders)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChartItem> =
            object : Parcelable.Creator<ChartItem> {
                override fun createFromParcel(parcel: Parcel): ChartItem {
                    // Kotlin evaluates constructor arguments left to right, so each if block
                    // consumes its flag and any value before the next field is read. Reordering
                    // the arguments would misread the parcel.
                    return ChartItem(
                       if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readDouble()
                        }, if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readLong()

                        },if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readDouble()
                        },  if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt()
                        }
                    )
                }

                override fun newArray(size: Int): Array<ChartItem?> {
                    return arrayOfNulls(size)
                }

            }
    }
}
