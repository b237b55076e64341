package cxo.fulfillment

import android.os.Parcel
import android.os.Parcelable

/**
 * The availableFulfillmentOptions or cartAvailableFulfillmentOptions or fulfillmentOption of
 * AccessPoint, ClientServiceSlot, DroneDeliverySlot and other models, read from JSON and parcels
 * by constant name.
 */
enum class FulfillmentOption : Parcelable {
    UNKNOWN;

    override fun describeContents(): Int = 0

    /** Written by constant name; [CREATOR] reads it back through valueOf. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FulfillmentOption> {
            override fun createFromParcel(source: Parcel): FulfillmentOption = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<FulfillmentOption?> = arrayOfNulls(size)
        }
    }
}
