/*
 * Holds a line item's optional price amounts, an optional nudge quantity and a list of
 * payment-method promotion rows, and moves them between processes as an Android Parcelable, while
 * JSON conversion is left to the Moshi adapter the annotation asks to be generated. writeToParcel
 * and CREATOR.createFromParcel must agree field by field. Every nullable value is stored as an int
 * flag, 0 for null and 1 for present, with the value following only when present. The list sits
 * between nudgeQuantity and shipAndDutyPrice. Reading in any other order would shift every later
 * field.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import app.util.parcel.ParcelWriter
import auth.otpauth.ParcelableListHelper
import app.util.parcel.ParcelListWriter

/**
 * Every property has a default, so the constructor can be called with no arguments. The JSON
 * adapter relies on these defaults for keys missing from the input, giving null for each Price and
 * the Double and an empty list for the rows.
 */
@JsonClass(generateAdapter = true)
data class LineItemPriceDetailsInfo(
    val totalExtraSavings: Price? = null,
    val shipPrice: Price? = null,
    val nextNudgePrice: Price? = null,
    val lineItemPricePayable: Price? = null,
    val pricePayable: Price? = null,
    val lineItemPriceReceivable: Price? = null,
    val priceReceivable: Price? = null,
    val nudgeQuantity: Double? = null,
    val paymentMethodPromotionalPrice: List<PriceDetailRow> = emptyList(),
    val shipAndDutyPrice: Price? = null,
    val dutyPrice: Price? = null
) : Parcelable {
    /**
     * Writes the fields in declaration order. A new field must be added at the same position here
     * and in createFromParcel, or the reader will misread it and every field after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null Price costs a single 0 int. A present one is a 1 followed by whatever
        // Price.writeToParcel emits, which Price.CREATOR reads back.
        if(totalExtraSavings == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            totalExtraSavings.writeToParcel(parcel, flags)
        }
        if(shipPrice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            shipPrice.writeToParcel(parcel, flags)
        }
        if(nextNudgePrice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            nextNudgePrice.writeToParcel(parcel, flags)
        }
        if(lineItemPricePayable == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            lineItemPricePayable.writeToParcel(parcel, flags)
        }
        if(pricePayable == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            pricePayable.writeToParcel(parcel, flags)
        }
        if(lineItemPriceReceivable == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            lineItemPriceReceivable.writeToParcel(parcel, flags)
        }
        if(priceReceivable == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            priceReceivable.writeToParcel(parcel, flags)
        }
        // The reader expects the same shape here, a 1 flag followed by a double, so the helper is
        // given 1 as the flag together with the value.
        if(nudgeQuantity == null) parcel.writeInt(0) else ParcelWriter.writeDoubleValue(parcel, 1, nudgeQuantity)
        // the helper writes the list size and hands back an iterator over the rows
        val iterator = ParcelListWriter.writeList(paymentMethodPromotionalPrice, parcel)
        // Each row is written in full after the size, so an empty list leaves only the size in the
        // parcel.
        while (iterator.hasNext()) {
            (iterator.next() as PriceDetailRow).writeToParcel(parcel, flags)
        }
        if(shipAndDutyPrice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            shipAndDutyPrice.writeToParcel(parcel, flags)
        }
        if(dutyPrice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            dutyPrice.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because none of the fields need special parcel handling such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LineItemPriceDetailsInfo> {
            // Reads the fields back in exactly the order writeToParcel wrote them. A 0 flag
            // becomes null, and any other flag is followed by a value read with Price.CREATOR or
            // readDouble.
            override fun createFromParcel(parcel: Parcel): LineItemPriceDetailsInfo {
                val totalExtraSavings = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel)
                val shipPrice = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel)
                val nextNudgePrice = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel)
                val lineItemPricePayable = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel)
                val pricePayable = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel)
                val lineItemPriceReceivable = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel)
                val priceReceivable = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel)
                val nudgeQuantity = if (parcel.readInt() == 0) null else parcel.readDouble()
                // the list is stored as its size followed by each row
                val size = parcel.readInt()
                val paymentMethodPromotionalPrice = ArrayList<PriceDetailRow>(size)
                var index = 0
                // The helper is given the current index and its return value is the index to
                // continue from, so the loop stops once that reaches size. A size of 0 skips the
                // loop and yields an empty list.
                while (index != size) {
                    index = ParcelableListHelper.readIntoList(PriceDetailRow.CREATOR, parcel, paymentMethodPromotionalPrice, index, 1)
                }
                val shipAndDutyPrice = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel)
                val dutyPrice = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel)
                return LineItemPriceDetailsInfo(
                    totalExtraSavings,
                    shipPrice,
                    nextNudgePrice,
                    lineItemPricePayable,
                    pricePayable,
                    lineItemPriceReceivable,
                    priceReceivable,
                    nudgeQuantity,
                    paymentMethodPromotionalPrice,
                    shipAndDutyPrice,
                    dutyPrice,
                )
            }

            // Lets the platform allocate typed arrays when a parcel holds an array of these
            // objects; every slot starts as null.
            override fun newArray(size: Int): Array<LineItemPriceDetailsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
