/*
 * Pairs an invoice-required flag, defaulting to false, with an optional InvoiceAddress, for both
 * Moshi and Parcel transport.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class InvoiceDetails(
    val invoiceRequired: Boolean = false,
    val invoiceAddress: InvoiceAddress? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (invoiceRequired) 1 else 0)
        // A 0 marks a missing address. After a 1 the address writes its own fields inline, and the
        // creator reads them back by handing the same parcel to InvoiceAddress.CREATOR at that
        // position, so nothing may be written between the flag and the address.
        if (invoiceAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            invoiceAddress.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvoiceDetails> = InvoiceDetailsCreator()
    }

    class InvoiceDetailsCreator : Parcelable.Creator<InvoiceDetails> {
        override fun createFromParcel(parcel: Parcel) = InvoiceDetails(
            invoiceRequired = parcel.readInt() != 0,
            invoiceAddress = if (parcel.readInt() == 0) null else InvoiceAddress.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<InvoiceDetails?> = arrayOfNulls(size)
    }
}
