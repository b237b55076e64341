/*
 * Wraps an optional FulfillmentPreference and parcels it as a presence flag followed by the
 * constant's name. FulfillmentDetailsCreator reads the flag and, when it is 1, rebuilds the
 * constant with valueOf.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import cxo.fulfillment.FulfillmentPreference

data class FulfillmentDetails(val fulfillmentPreference: FulfillmentPreference? = null) :
    Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (fulfillmentPreference == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Because the name is stored, valueOf throws on read if the constant was renamed
                // in between. A null writes only 0, so no string follows it.
                writeString(fulfillmentPreference.name)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = FulfillmentDetailsCreator()
    }

    class FulfillmentDetailsCreator : Parcelable.Creator<FulfillmentDetails> {
        override fun createFromParcel(parcel: Parcel): FulfillmentDetails {
            return FulfillmentDetails(
                fulfillmentPreference = if (parcel.readInt() == 0) null
                else FulfillmentPreference.valueOf(parcel.readString()!!)
            )
        }

        /**
         * Slots start as null and are filled by Parcel.
         */
        override fun newArray(size: Int): Array<FulfillmentDetails?> {
            return kotlin.arrayOfNulls(size)
        }
    }
}
