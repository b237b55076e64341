/*
 * Describes a saved vehicle as four optional single fields plus an optional list of further
 * fields, all FitmentVehicleField. It can be coded as JSON and as a Parcel. writeToParcel emits
 * each field in a fixed order behind a 0 or 1 int, and FitmentVehicleCreator reads them back in
 * exactly that order. A nested field writes its contents with no flag of its own, so the flag
 * written here is what carries null. FitmentResult embeds this layout in its own parcel, so any
 * drift here also misaligns everything FitmentResult reads afterwards.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import app.util.parcel.ParcelListWriter
import auth.otpauth.ParcelableListHelper
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

/**
 * All properties default to null, so the JSON adapter can build an instance from any subset of
 * keys.
 */
@JsonClass(generateAdapter = true)
data class FitmentVehicle(
    val vehicleType: FitmentVehicleField? = null,
    val vehicleYear: FitmentVehicleField? = null,
    val vehicleMake: FitmentVehicleField? = null,
    val vehicleModel: FitmentVehicleField? = null,
    val additionalAttributes: List<FitmentVehicleField>? = null
) : Parcelable {

    companion object {

        /**
         * FitmentResult's creator calls this directly, and Android finds it as a static field when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FitmentVehicle> = FitmentVehicleCreator()
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The 1 is needed because FitmentVehicleField writes no presence flag. The reader checks
        // this int before calling the field creator.
        if (vehicleType == null) out.writeInt(0) else {
            out.writeInt(1)
            vehicleType.writeToParcel(out, flags)
        }
        if (vehicleYear == null) out.writeInt(0) else {
            out.writeInt(1)
            vehicleYear.writeToParcel(out, flags)
        }
        if (vehicleMake == null) out.writeInt(0) else {
            out.writeInt(1)
            vehicleMake.writeToParcel(out, flags)
        }
        if (vehicleModel == null) out.writeInt(0) else {
            out.writeInt(1)
            vehicleModel.writeToParcel(out, flags)
        }
        // createFromParcel reads this as a 1 flag, an int count, then that many fields. Whatever
        // writeList emits must follow that layout.
        if (additionalAttributes == null) out.writeInt(0) else {
            // beginList writes the presence flag and the size, then yields the items
            for (part in ParcelListWriter.writeList(out, 1, additionalAttributes)) {
                part.writeToParcel(out, flags)
            }
        }
    }

    class FitmentVehicleCreator : Parcelable.Creator<FitmentVehicle> {
        override fun createFromParcel(`in`: Parcel): FitmentVehicle {
            // Each read pairs with one write in writeToParcel. Reading one int too many or too few
            // shifts every value after it.
            val vehicleType: FitmentVehicleField? = if (`in`.readInt() == 0) null else {
                FitmentVehicleField.CREATOR.createFromParcel(
                    `in`
                )
            }
            val vehicleYear: FitmentVehicleField? = if (`in`.readInt() == 0) null else {
                FitmentVehicleField.CREATOR.createFromParcel(
                    `in`
                )
            }
            val vehicleMake: FitmentVehicleField? = if (`in`.readInt() == 0) null else {
                FitmentVehicleField.CREATOR.createFromParcel(
                    `in`
                )
            }
            val vehicleModel: FitmentVehicleField? = if (`in`.readInt() == 0) null else {
                FitmentVehicleField.CREATOR.createFromParcel(
                    `in`
                )
            }
            val additionalAttributes: ArrayList<FitmentVehicleField>? = if (`in`.readInt() == 0) null else {
                // A count of 0 gives an empty list. The loop ends only when the index returned by
                // readIntoList equals r.
                val r = `in`.readInt()
                val t = ArrayList<FitmentVehicleField>(r)
                var i = 0
                // readIntoList reads one item into the list and returns the next index
                while (i != r) {
                    i = ParcelableListHelper.readIntoList(
                        FitmentVehicleField.CREATOR,
                        `in`,
                        t,
                        i,
                        1
                    )
                }
                t
            }
            // additionalAttributes is the ArrayList built above, exposed through the List-typed
            // property.
            return FitmentVehicle(
                vehicleType,
                vehicleYear,
                vehicleMake,
                vehicleModel,
                additionalAttributes
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<FitmentVehicle>(size)
    }
}
