/*
 * Holds one refill prescription's details, every field nullable, and moves them through an Android
 * Parcel. Strings go straight into the parcel. Each nullable Int, the nullable Boolean and the
 * optional RefillType are preceded by an int flag: 0 for null, 1 for present. createFromParcel
 * reads the same sequence positionally into the constructor, so adding, removing or reordering a
 * field means changing both methods together. JSON uses Moshi code generation.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cxo.fulfillment.RefillType

@JsonClass(generateAdapter = true)
data class RefillPrescriptionDetail(
    val petName: String?,
    val prescribedQuantity: Int?,
    val prescriptionId: Int?,
    val rxStoreId: String?,
    val petId: String?,
    val clinicName: String?,
    val prescriberClinicId: String?,
    val prescriberName: String?,
    val refillsLeft: Int?,
    val refillStatus: String?,
    val isUnverifiedVet: Boolean?,
    val phone: String?,
    val fillEligibility: RefillType? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(petName)
        // Example: prescribedQuantity null and prescriptionId 42 write the ints 0, then 1 and 42;
        // on reading, the 0 skips straight to the next flag.
        if (prescribedQuantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(prescribedQuantity)
        }
        if (prescriptionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(prescriptionId)
        }
        // writeString accepts null, so nullable strings need no flag.
        dest.writeString(rxStoreId)
        dest.writeString(petId)
        dest.writeString(clinicName)
        dest.writeString(prescriberClinicId)
        dest.writeString(prescriberName)
        if (refillsLeft == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(refillsLeft)
        }
        dest.writeString(refillStatus)
        if (isUnverifiedVet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Two ints for a Boolean: the flag, then 1 or 0 for the value.
            dest.writeInt(if (isUnverifiedVet) 1 else 0)
        }
        dest.writeString(phone)

        // Enum is stored by name after a presence flag; renaming a RefillType constant breaks
        // older parcels.
        if (fillEligibility == null){
            dest.writeInt(0)
        } else{
            dest.writeInt(1)
            dest.writeString(fillEligibility.name)
        }
    }

    class ParcelCreator:Parcelable.Creator<RefillPrescriptionDetail>{
        override fun createFromParcel(parcel: Parcel): RefillPrescriptionDetail {
            // Arguments are read in constructor order; each flag read must come just before its
            // value read, matching writeToParcel.
            return RefillPrescriptionDetail(
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Any non-zero int reads back as true.
                    parcel.readInt() != 0
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // valueOf throws for a name that matches no RefillType constant.
                    RefillType.valueOf(parcel.readString()!!)
                }
            )
        }

        override fun newArray(size: Int): Array<RefillPrescriptionDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefillPrescriptionDetail> = ParcelCreator()
    }
}
