/*
 * Holds one day's opening hours, possibly null, for a pharmacy. It is readable from JSON through
 * its generated Moshi adapter and can be passed through an Android Parcel. writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import cxo.fulfillment.FulfillmentDayOfWeek
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PharmacyOperatingHours(
    val day: FulfillmentDayOfWeek? = null,
    val endTime: String? = null,
    val startTime: String? = null,
    val isClosed: Boolean? = false,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by name. On reading, valueOf throws for a name that no longer exists
        // in FulfillmentDayOfWeek.
        if (day == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(day.name)
        }
        parcel.writeString(endTime)
        parcel.writeString(startTime)
        // isClosed has three states. Null writes only 0, false writes 1 then 0, and true writes 1
        // then 1.
        if (isClosed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isClosed) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<PharmacyOperatingHours> {
        override fun createFromParcel(parcel: Parcel): PharmacyOperatingHours {
            // Each flag int is read before its value, which mirrors the write order.
            return PharmacyOperatingHours(
                day = if (parcel.readInt() == 0) null else FulfillmentDayOfWeek.valueOf(parcel.readString()!!),
                endTime = parcel.readString(),
                startTime = parcel.readString(),
                isClosed = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<PharmacyOperatingHours?> {
            return arrayOfNulls(size)
        }
    }
}
