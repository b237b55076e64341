/*
 * Carries one net payable string through an Android Parcel; writeToParcel and the ParcelCreator
 * must write and read fields in the same order.
 */
package com.miroro.glass.seller.payments.ui.paymentDetails.model

import android.os.Parcel
import android.os.Parcelable

data class WmscAggregate(val netPayable: String) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.netPayable);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WmscAggregate> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<WmscAggregate> {
        override fun createFromParcel(parcel: Parcel): WmscAggregate {
            // The !! makes a null string read from the parcel throw instead of building an
            // aggregate.
            return WmscAggregate(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WmscAggregate?> {
            return arrayOfNulls(size)
        }
    }
}
