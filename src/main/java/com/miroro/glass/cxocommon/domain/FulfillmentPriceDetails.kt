/*
 * Holds a subtotal row and a list of fee rows. Moshi reads and writes them through the generated
 * FulfillmentPriceDetailsJsonAdapter, and Android passes them through a Parcel using CREATOR and
 * writeToParcel. Those two must use the same layout in the same order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FulfillmentPriceDetails(
    val subTotal : PriceDetailRow,
    val fees : List<PriceDetailRow> = listOf()
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FulfillmentPriceDetails> {
        override fun createFromParcel(parcel: Parcel): FulfillmentPriceDetails {
            // Reads subTotal's own fields first with no null marker, because writeToParcel always
            // writes them.
            val subTotal = PriceDetailRow.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            val fees = ArrayList<PriceDetailRow>(size)
            for (i in 0 until size) {
                fees.add(PriceDetailRow.CREATOR.createFromParcel(parcel))
            }
            return FulfillmentPriceDetails(subTotal, fees)
        }

        override fun newArray(size: Int): Array<FulfillmentPriceDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        subTotal.writeToParcel(dest, flags)
        // Writes the count first so createFromParcel can size the list and know how many rows
        // follow.
        dest.writeInt(fees.size)
        fees.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
