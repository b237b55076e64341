/*
 * Bundles a customer's id, name, phone number and profile id with an optional Vehicle so the whole
 * set can travel in a Parcel. The nullable vehicle is preceded by an int flag, which the reading
 * constructor checks before handing off to Vehicle's creator.
 */
package com.miroro.glass.autocarecenter.model.servicetracker

import android.os.Parcel
import android.os.Parcelable

data class ACCCustomerLinkingConfig(
    val customerId: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val wmtProfileId: String,
    val vehicle: Vehicle?
) : Parcelable {
    /**
     * The five strings are read with !!, so a parcel that holds a null for any of them throws
     * NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else Vehicle.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phoneNumber)
        parcel.writeString(wmtProfileId)
        // Flag 0 means nothing follows; flag 1 means the seventeen Vehicle strings come next.
        if (vehicle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vehicle.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ACCCustomerLinkingConfig> {
        override fun createFromParcel(parcel: Parcel): ACCCustomerLinkingConfig {
            return ACCCustomerLinkingConfig(parcel)
        }

        override fun newArray(size: Int): Array<ACCCustomerLinkingConfig?> {
            return arrayOfNulls(size)
        }
    }
}
