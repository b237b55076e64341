/*
 * Parcels a license-plate lookup response made of optional labels, an optional status and optional
 * vehicle details. Each part is preceded by a 0/1 presence flag. Labels and details delegate to
 * their own writeToParcel and CREATOR, while the status enum is stored as its constant name. The
 * reader follows the same flag-then-payload order.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable
import tracking.AdClickAction

data class FitmentVehicleLicensePlateResponse(
    val fitmentLabels: FitmentLabels? = null,
    val fitmentLicensePlateStatus: AdClickAction? = null,
    val fitmentVehicleDetails: FitmentVehicleDetails? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (fitmentLabels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fitmentLabels.writeToParcel(parcel, flags)
        }
        if (fitmentLicensePlateStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writing the name and restoring it with valueOf ties the parcel to the constant
            // names, so renaming a constant in AdClickAction makes names written before the rename
            // unreadable.
            parcel.writeString(fitmentLicensePlateStatus.name)
        }
        if (fitmentVehicleDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested details bring their own per-field flags, so a present details block adds
            // at least five more ints after this 1.
            fitmentVehicleDetails.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FitmentVehicleLicensePlateResponse> {
        override fun createFromParcel(parcel: Parcel): FitmentVehicleLicensePlateResponse {
            return FitmentVehicleLicensePlateResponse(
                fitmentLabels = if (parcel.readInt() == 0) null else FitmentLabels.CREATOR.createFromParcel(parcel),
                fitmentLicensePlateStatus = if (parcel.readInt() == 0) null else AdClickAction.valueOf(parcel.readString() ?: ""),
                fitmentVehicleDetails = if (parcel.readInt() == 0) null else FitmentVehicleDetails.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FitmentVehicleLicensePlateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
