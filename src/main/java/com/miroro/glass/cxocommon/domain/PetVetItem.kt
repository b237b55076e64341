/*
 * Carries one pet's prescription details and can be written both as JSON, through the Moshi
 * adapter generated for it, and into an Android Parcel. writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in that same order. Nullable Int fields carry a presence flag
 * ahead of their value.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PetVetItem(
    val petId: String = "",
    val petName: String = "",
    val prescriberClinicId: String? = null,
    val clinicName: String? = null,
    val prescriberName: String? = null,
    val vetPhone: String? = null,
    val quantity: Int = 0,
    val prescriptionId: Int? = null,
    val refillStatus: String? = null,
    val prescribedQuantity: Int? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(petId)
        parcel.writeString(petName)
        parcel.writeString(prescriberClinicId)
        parcel.writeString(clinicName)
        parcel.writeString(prescriberName)
        parcel.writeString(vetPhone)
        parcel.writeInt(quantity)
        // A nullable Int is written as a flag: 0 means null, and 1 is followed by the value. For
        // example, prescriptionId 42 writes 1 and then 42, while null writes only 0. Strings need
        // no flag because writeString records null itself.
        if (prescriptionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(prescriptionId)
        }
        parcel.writeString(refillStatus)
        if (prescribedQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(prescribedQuantity)
        }
    }

    /**
     * Returns 0, so the parcel declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PetVetItem> = object : Parcelable.Creator<PetVetItem> {
            override fun createFromParcel(parcel: Parcel): PetVetItem {
                // Reads must follow the write order exactly, since moving one read shifts every
                // later field. The !! on petId and petName holds because both were written from
                // non-null properties.
                return PetVetItem(
                    petId = parcel.readString()!!,
                    petName = parcel.readString()!!,
                    prescriberClinicId = parcel.readString(),
                    clinicName = parcel.readString(),
                    prescriberName = parcel.readString(),
                    vetPhone = parcel.readString(),
                    quantity = parcel.readInt(),
                    prescriptionId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    refillStatus = parcel.readString(),
                    prescribedQuantity = if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<PetVetItem?> = arrayOfNulls(size)
        }
    }
}
