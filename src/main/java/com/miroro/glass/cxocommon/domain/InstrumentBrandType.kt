/*
 * Holds a brand id and name and parcels them as two strings, read back in the same order; a null
 * string in either slot makes createFromParcel throw NullPointerException through the !! checks.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

data class InstrumentBrandType(
    val id: String,
    val name: String
): Parcelable{
    override fun writeToParcel(pc: Parcel, flags: Int) = with(pc) {
        writeString(id)
        writeString(name)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<InstrumentBrandType>{
        override fun createFromParcel(pc: Parcel) = with(pc){
            InstrumentBrandType(
                readString()!!,
                readString()!!,
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<InstrumentBrandType>(size)
    }
}
