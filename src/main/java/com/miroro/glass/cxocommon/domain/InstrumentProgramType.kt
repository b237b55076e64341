/*
 * Uses the same layout as InstrumentBrandType: id then name as strings, read back in that order,
 * with !! making a null entry throw; InstrumentMetaDataType relies on it reading exactly two
 * strings.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

data class InstrumentProgramType(
    val id: String,
    val name: String
): Parcelable{
    override fun writeToParcel(pc: Parcel, flags: Int) = with(pc) {
        writeString(id)
        writeString(name)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<InstrumentProgramType>{
        override fun createFromParcel(pc: Parcel) = with(pc){
            InstrumentProgramType(
                readString()!!,
                readString()!!
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<InstrumentProgramType>(size)
    }
}
