/*
 * Carries a FulfillmentOption and an access type string through Android Parcels, writing the enum
 * by name and rebuilding it with valueOf.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import cxo.fulfillment.FulfillmentOption

data class FulfillmentInput(val fulfillmentOption: FulfillmentOption, val accessType: String) :
        Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the order createFromParcel reads them; changing one side alone
     * corrupts the restored values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(fulfillmentOption.name)
            writeString(accessType)
        }
    }

    companion object CREATOR : Parcelable.Creator<FulfillmentInput> {
        override fun createFromParcel(parcel: Parcel): FulfillmentInput {
            // readString()!! throws on a null string, and valueOf throws for a name the enum
            // lacks.
            return FulfillmentInput(FulfillmentOption.valueOf(parcel.readString()!!),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FulfillmentInput?> {
            return arrayOfNulls<FulfillmentInput?>(size)
        }
    }
}
