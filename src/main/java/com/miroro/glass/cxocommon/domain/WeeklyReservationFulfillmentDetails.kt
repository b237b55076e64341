/*
 * Holds the address, access point, postal code and store id for a weekly reservation, all
 * nullable, and supports both Moshi JSON, through the generated adapter, and Parcel round trips.
 * The default values apply only when a constructor call or the JSON adapter leaves a field out.
 * The Parcel constructor passes every value, so a null that was written stays null.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import app.assist.ParcelIntegerWriter
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeeklyReservationFulfillmentDetails(val addressId: String? = "", val accessPointId: String? = "", val postalCode: String? = "", val storeId: Int? = 0) : Parcelable {

    class FulfillmentDetailsCreator : Parcelable.Creator<WeeklyReservationFulfillmentDetails> {
        override fun createFromParcel(parcel: Parcel): WeeklyReservationFulfillmentDetails = WeeklyReservationFulfillmentDetails(parcel)

        override fun newArray(size: Int): Array<WeeklyReservationFulfillmentDetails?> = arrayOfNulls(size)
    }

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString(), wrap(parcel))

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(addressId)
        parcel.writeString(accessPointId)
        parcel.writeString(postalCode)
        // wrap expects an int flag, 0 meaning null, and otherwise a second int holding the id; the
        // non-null branch hands flag 1 and the id to ParcelIntegerWriter.
        if (storeId == null) {
            parcel.writeInt(0)
        } else {
            ParcelIntegerWriter.write(parcel, 1, storeId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeeklyReservationFulfillmentDetails> = FulfillmentDetailsCreator()

        private fun wrap(parcel: Parcel): Int? {
            return if (parcel.readInt() == 0) null else parcel.readInt()
        }
    }
}
