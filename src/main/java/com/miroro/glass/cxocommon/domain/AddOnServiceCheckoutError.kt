/*
 * Wraps a single CheckoutErrorType as a Parcelable, storing it in the parcel by its enum name.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import cxo.fulfillment.CheckoutErrorType

data class AddOnServiceCheckoutError(val type: CheckoutErrorType) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddOnServiceCheckoutError> {
            // valueOf throws if the stored name matches no CheckoutErrorType constant, and a null
            // string fails the !! check before that.
            override fun createFromParcel(parcel: Parcel) = AddOnServiceCheckoutError(
                type = CheckoutErrorType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<AddOnServiceCheckoutError>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(target: Parcel, flags: Int) {
        target.writeString(type.name)
    }
}
