/*
 * Holds a pharmacy store's id, name, time zone and operating hours, all optional, and parcels them
 * with a presence flag ahead of the nullable list and the nullable number. Only the order and
 * these flags mark where each value starts, so writeToParcel and createFromParcel must stay in
 * lockstep.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class PharmacyStore(val pharmacyOperatingHours: List<PharmacyOperatingHours>?=null,
                         val storeId: Int? = null,
                         val storeName: String?=null,
                         val timeZone: String? = null): Parcelable {

    companion object CREATOR : Parcelable.Creator<PharmacyStore> {
        override fun createFromParcel(parcel: Parcel) = PharmacyStore(
            // a leading 0 marks a null value
            pharmacyOperatingHours = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<PharmacyOperatingHours>(size)
                for (i in 0 until size) list.add(PharmacyOperatingHours.CREATOR.createFromParcel(parcel))
                list
            },
            storeId = if (parcel.readInt() != 0) parcel.readInt() else null,
            storeName = parcel.readString(),
            timeZone = parcel.readString()
        )

        override fun newArray(size: Int): Array<PharmacyStore?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with (dest) {
            if (pharmacyOperatingHours == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A list of three entries writes 1, 3 and then the three entries. An empty list
                // writes 1, 0 and reads back as an empty list, not null.
                writeInt(pharmacyOperatingHours.size)
                for (item in pharmacyOperatingHours) item.writeToParcel(this, flags)
            }
            // storeId is a nullable Int, so it cannot travel as a bare int; the flag tells the
            // reader whether a second int follows.
            if (storeId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(storeId)
            }
            writeString(storeName)
            writeString(timeZone)
        }
    }
}
