package com.miroro.glass.ui.shared

import android.os.Parcel
import android.os.Parcelable

/**
 * The drug schedule of a pharmacy item, as the schema's RxDrugScheduleTypeCode names it. Parcelled
 * by constant name.
 */
enum class RxDrugScheduleTypeCode : Parcelable {
    SCHEDULE_3,
    UNKNOWN;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RxDrugScheduleTypeCode> = object : Parcelable.Creator<RxDrugScheduleTypeCode> {
            override fun createFromParcel(parcel: Parcel): RxDrugScheduleTypeCode = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<RxDrugScheduleTypeCode?> = arrayOfNulls(size)
        }
    }
}
