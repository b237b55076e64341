/*
 * Groups an optional account summary and five optional aggregates and parcels them as one record.
 * For each part, in declaration order, writeToParcel writes an int flag and then, if the part is
 * present, its data. CREATOR reads each flag and its data back in the same order, so an absent
 * part costs only its flag. SellerPaymentDetails writes this layout with no header of its own.
 */
package com.miroro.glass.seller.payments.ui.paymentDetails.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentDetails(
    val accountSummary: AccountSummary? = null,
    val adjustmentAggregate: AdjustmentAggregate? = null,
    val refundAggregate: RefundAggregate? = null,
    val saleAggregate: SaleAggregate? = null,
    val wfsAggregate: WfsAggregate? = null,
    val wmscAggregate: WmscAggregate? = null
) : Parcelable {
    override fun describeContents() = 0

    // Each nullable part is preceded by a presence flag (0 = absent, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (accountSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accountSummary.writeToParcel(parcel, flags)
        }
        if (adjustmentAggregate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writing netPayable directly produces the same single string that the aggregate's own
            // writeToParcel would write, and that single string is what its CREATOR reads.
            parcel.writeString(adjustmentAggregate.netPayable)
        }
        if (refundAggregate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(refundAggregate.netPayable)
        }
        if (saleAggregate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(saleAggregate.netPayable)
        }
        if (wfsAggregate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(wfsAggregate.netPayable)
        }
        if (wmscAggregate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(wmscAggregate.netPayable)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentDetails> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Kotlin evaluates these arguments in source order, and each readInt consumes one
                // flag before its part is read, so the order must match the writes. Any nonzero
                // flag counts as present. For example, a record with only a sale aggregate reads
                // flags 0, 0, 0, then 1 followed by its string, then 0, 0.
                PaymentDetails(
                    accountSummary = if (readInt() != 0) AccountSummary.CREATOR.createFromParcel(parcel) else null,
                    adjustmentAggregate = if (readInt() != 0) AdjustmentAggregate.CREATOR.createFromParcel(parcel) else null,
                    refundAggregate = if (readInt() != 0) RefundAggregate.CREATOR.createFromParcel(parcel) else null,
                    saleAggregate = if (readInt() != 0) SaleAggregate.CREATOR.createFromParcel(parcel) else null,
                    wfsAggregate = if (readInt() != 0) WfsAggregate.CREATOR.createFromParcel(parcel) else null,
                    wmscAggregate = if (readInt() != 0) WmscAggregate.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<PaymentDetails>(size)
        }
    }
}
