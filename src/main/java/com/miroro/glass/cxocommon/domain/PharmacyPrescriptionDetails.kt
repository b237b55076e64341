/*
 * Holds one pharmacy prescription's details, which the generated Moshi adapter builds from JSON
 * and which Android passes between components as a Parcelable. A Parcel stores no field names, so
 * writeToParcel and the CREATOR's createFromParcel must visit the fields in the same order with
 * the same encodings.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class PharmacyPrescriptionDetails(val name: String = "",
                                       val pharmacyRefId: String = "",
                                       val storeId: Int = 0,
                                       val pickupDate: String? = null,
                                       val availableUntilDate: String? = null,
                                       val thumbnailUrl: String? = null,
                                       val patientInfo: PatientInfo? = null,
                                       val coverageInfo: List<CoverageInfo> = emptyList()) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PharmacyPrescriptionDetails> {
        /**
         * Reads the fields in the order writeToParcel wrote them. If the parcel yields a null for
         * name or pharmacyRefId, checkNotNull throws IllegalStateException.
         */
        override fun createFromParcel(parcel: Parcel) = PharmacyPrescriptionDetails(
            name = checkNotNull(parcel.readString()),
            pharmacyRefId = checkNotNull(parcel.readString()),
            storeId = parcel.readInt(),
            pickupDate = parcel.readString(),
            availableUntilDate = parcel.readString(),
            thumbnailUrl = parcel.readString(),
            patientInfo = if (parcel.readInt() != 0) PatientInfo.CREATOR.createFromParcel(parcel) else null,
            coverageInfo = run {
                // size first, then the items
                val size = parcel.readInt()
                // A negative size read here would make the ArrayList constructor throw
                // IllegalArgumentException.
                val list = ArrayList<CoverageInfo>(size)
                for (i in 0 until size) list.add(CoverageInfo.CREATOR.createFromParcel(parcel))
                list
            },
        )

        override fun newArray(size: Int): Array<PharmacyPrescriptionDetails?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(pharmacyRefId)
            writeInt(storeId)
            writeString(pickupDate)
            writeString(availableUntilDate)
            writeString(thumbnailUrl)
            // patientInfo is preceded by a 1/0 presence flag, so the reader knows whether a nested
            // PatientInfo follows. When it is null, only 0 is written and the reader returns null
            // without reading further.
            if (patientInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                patientInfo.writeToParcel(this, flags)
            }
            // The count comes before the items. For two coverage entries this writes 2 and then
            // both entries, and the reader loops exactly twice.
            writeInt(coverageInfo.size)
            for (item in coverageInfo) item.writeToParcel(this, flags)
        }
    }
}
