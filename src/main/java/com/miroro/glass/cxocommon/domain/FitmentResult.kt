/*
 * Holds the result of a fitment check: a status, extra attributes, a fitment type and a saved
 * vehicle, all optional. It can be decoded from JSON with any subset of keys and passed between
 * Android components as a Parcel. writeToParcel and the nested creator must stay a matched pair.
 * Each field goes out and comes back in one fixed order. A nullable field sits behind a 0 or 1
 * int, an enum travels by name, and a nested object uses its own parcel code.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import app.util.parcel.ParcelListWriter
import auth.otpauth.ParcelableListHelper
import fitment.FitmentType
import cxo.fulfillment.FitStatus
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

/**
 * Every property defaults to null, which lets FitmentResultJsonAdapter build an instance when any
 * key is absent.
 */
@JsonClass(generateAdapter = true)
data class FitmentResult(
    val status: FitStatus? = null,
    val extendedAttributes: List<FitmentExtendedField>? = null,
    val fitmentType: FitmentType? = null,
    val savedVehicle: FitmentVehicle? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FitmentResult> = FitmentResultCreator()
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order is status, attributes, type, vehicle, and createFromParcel reads in that
        // same order. A lone 0 int stands for null.
        if (status == null) out.writeInt(0) else {
            out.writeInt(1)
            // Written by enum name, so the reader's valueOf throws IllegalArgumentException if the
            // name matches no FitStatus constant.
            out.writeString(status.name)
        }
        if (extendedAttributes == null) out.writeInt(0) else {
            // beginList writes the presence flag and the size, then yields the items
            for (part in ParcelListWriter.writeList(out, 1, extendedAttributes)) {
                part.writeToParcel(out, flags)
            }
        }
        if (fitmentType == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeString(fitmentType.name)
        }
        if (savedVehicle == null) out.writeInt(0) else {
            out.writeInt(1)
            savedVehicle.writeToParcel(out, flags)
        }
    }

    class FitmentResultCreator() : Parcelable.Creator<FitmentResult> {
        override fun createFromParcel(`in`: Parcel): FitmentResult {
            // The !! holds because the writer always follows a 1 flag with a name string.
            val status: FitStatus? = if (`in`.readInt() == 0) null else {
                FitStatus.valueOf(`in`.readString()!!)
            }
            val extendedAttributes: ArrayList<FitmentExtendedField>? = if (`in`.readInt() == 0) null else {
                // r is the element count. With r = 0 the loop never runs and the result is an
                // empty list, not null.
                val r = `in`.readInt()
                val t = ArrayList<FitmentExtendedField>(r)
                var i = 0
                // readIntoList reads one item into the list and returns the next index
                while (i != r) {
                    i = ParcelableListHelper.readIntoList(
                        FitmentExtendedField.CREATOR,
                        `in`,
                        t,
                        i,
                        1
                    )
                }
                t
            }
            val fitmentType: FitmentType? = if (`in`.readInt() == 0) null else {
                FitmentType.valueOf(`in`.readString()!!)
            }
            val savedVehicle: FitmentVehicle? = if (`in`.readInt() == 0) null else {
                FitmentVehicle.CREATOR.createFromParcel(`in`)
            }
            return FitmentResult(
                status,
                extendedAttributes,
                fitmentType,
                savedVehicle
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<FitmentResult>(size)
    }
}
