/*
 * Flattens brand, program and piSource into one Parcel: brand's two strings, then program's two,
 * then piSource. createFromParcel runs the nested CREATORs on the same parcel in that order, so
 * each one consumes exactly its own fields.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents meta data of a payment instrument:
 * brand, program and piSource
 */
data class InstrumentMetaDataType(
    val brand: InstrumentBrandType,
    val program: InstrumentProgramType,
    val piSource: String?

): Parcelable{
    override fun writeToParcel(pc: Parcel, flags: Int) = with(pc){
        brand.writeToParcel(pc, flags)
        program.writeToParcel(pc, flags)
        // piSource may be null, and readString returns it as null, so it has no !! check.
        writeString(piSource)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<InstrumentMetaDataType>{
        override fun createFromParcel(pc: Parcel) = with(pc){
            InstrumentMetaDataType(
                InstrumentBrandType.CREATOR.createFromParcel(pc),
                InstrumentProgramType.CREATOR.createFromParcel(pc),
                readString()
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<InstrumentMetaDataType>(size)
    }
}
