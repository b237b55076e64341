/*
 * Carries one vehicle attribute as an id, a value and an optional label, parcelled as three
 * strings in that order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class FitmentVehicleField(
    val id: String,
    val value: String,
    val label: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FitmentVehicleField> =
            FitmentVehicleFieldCreator()
    }

    override fun describeContents(): Int = 0
    /**
     * No presence flags are written. writeString stores null itself, and label is the only
     * property that can be null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(value)
        out.writeString(label)
    }

    class FitmentVehicleFieldCreator : Parcelable.Creator<FitmentVehicleField> {
        override fun createFromParcel(
            `in`: Parcel
        ): FitmentVehicleField {
            val id: String? = `in`.readString()
            val value__: String? = `in`.readString()
            val label: String? = `in`.readString()
            // id and value are non-null properties, so a null read here throws
            // NullPointerException.
            return FitmentVehicleField(id!!, value__!!, label)
        }

        override fun newArray(size: Int) = arrayOfNulls<FitmentVehicleField>(size)
    }
}
