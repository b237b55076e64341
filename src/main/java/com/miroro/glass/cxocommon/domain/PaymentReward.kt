package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * The reward attached to a payment. Its callers only carry it inside a parcel with its payment and no
 * file names a field of it, so it holds none.
 */
class PaymentReward : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentReward> {
            override fun createFromParcel(parcel: Parcel) = PaymentReward()

            override fun newArray(size: Int) = arrayOfNulls<PaymentReward>(size)
        }
    }
}
