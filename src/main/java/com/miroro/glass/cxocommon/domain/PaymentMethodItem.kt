/*
 * Holds three optional strings describing a payment method; Moshi generates its JSON adapter, and
 * Parcelable is implemented by hand. writeToParcel and createFromParcel move the strings in one
 * fixed order, and both must keep it.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodItem(
    val brand: String? = null,
    val paymentMethodType: String? = null,
    val programId: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodItem> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<PaymentMethodItem> {
        override fun newArray(i: Int): Array<PaymentMethodItem?> {
            return arrayOfNulls(i)
        }

        override fun createFromParcel(parcel: Parcel): PaymentMethodItem {
            // Reads in write order: brand, paymentMethodType, programId. Null strings come back as
            // null.
            return PaymentMethodItem(parcel.readString(), parcel.readString(), parcel.readString())
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(brand)
        out.writeString(paymentMethodType)
        out.writeString(programId)
    }
}
