/*
 * Carries a patient's first name and type, read and written as JSON through its Moshi adapter and
 * passed between Android components as a Parcelable. The parcel holds the name, then the type's
 * enum name, and the creator reads them back in that same order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import cxo.fulfillment.PatientType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatientInfo(
    val firstName: String? = null,
    val patientType: PatientType = PatientType.UNKNOWN
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(patientType.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PatientInfo> = object : Parcelable.Creator<PatientInfo> {
            override fun newArray(size: Int): Array<PatientInfo?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): PatientInfo {
                val firstName = parcel.readString()
                val pt = parcel.readString()
                // The !! throws if no type string was written, and PatientType.valueOf throws for
                // a name that is not a constant of the enum.
                return PatientInfo(firstName, PatientType.valueOf(pt!!))
            }
        }
    }
}
