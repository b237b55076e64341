/*
 * Parcels a vehicle fitment option as three strings, id, value and label, written and read back in
 * that same order.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable

data class FitmentOption(val id: String, val value: String, val label: String) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FitmentOption> = object : Parcelable.Creator<FitmentOption> {
            override fun createFromParcel(`in`: Parcel): FitmentOption {
                // The non-null assertions throw if a string slot holds null. writeToParcel never
                // writes one because all three properties are non-null.
                return FitmentOption(`in`.readString()!!, `in`.readString()!!, `in`.readString()!!)
            }

            override fun newArray(size: Int): Array<FitmentOption?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.value)
        dest.writeString(this.label)
    }
}
