/*
 * Pairs an offer id with a fractional quantity and parcels them as a string followed by a double,
 * the same order createFromParcel reads them. The id is read with !!, so a null string in the
 * parcel throws.
 */
package com.miroro.glass.item.api.model

import android.os.Parcel
import android.os.Parcelable

data class PacAddOnServiceBundleComponent(
    val offerId: String,
    val quantity: Double
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PacAddOnServiceBundleComponent> {
        override fun createFromParcel(parcel: Parcel): PacAddOnServiceBundleComponent {
            return PacAddOnServiceBundleComponent(
                parcel.readString()!!,
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PacAddOnServiceBundleComponent?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerId)
        parcel.writeDouble(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }
}
