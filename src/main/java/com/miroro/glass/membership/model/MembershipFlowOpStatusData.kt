/*
 * Hand-written Parcelable result of a membership flow operation, written as the opType enum name,
 * then requestCode, then the optional annualSavings string.
 */
package com.miroro.glass.membership.model

import android.os.Parcel
import android.os.Parcelable

import membershipflow.OpType

data class MembershipFlowOpStatusData(
    val opType: OpType,
    val requestCode: Int,
    val annualSavings: String?
) : Parcelable{
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant's name is stored, so it must still match an OpType constant when
        // valueOf reads it back.
        dest.writeString(opType.name)
        dest.writeInt(requestCode)
        dest.writeString(annualSavings)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MembershipFlowOpStatusData> {
            // Reads follow the write order; valueOf throws if the stored name matches no constant.
            override fun createFromParcel(parcel: Parcel) = MembershipFlowOpStatusData(
                OpType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<MembershipFlowOpStatusData>(size)
        }
    }
}
