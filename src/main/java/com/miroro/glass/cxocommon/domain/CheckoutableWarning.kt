/*
 * Holds one checkout warning: a code, a disable flag and affected item ids. It can be mapped from
 * JSON and passed through a Parcel. None of its fields are nullable, so the parcel holds just the
 * code name, a 0/1 int and the string list. CREATOR reads them back in that order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import checkout.WarningCode

@JsonClass(generateAdapter = true)
data class CheckoutableWarning(
    val code: WarningCode = WarningCode.UNKNOWN,
    val shouldDisableCheckout: Boolean = false,
    val itemIds: List<String> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code.name)
        parcel.writeInt(if (shouldDisableCheckout) 1 else 0)
        parcel.writeStringList(itemIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutableWarning> {
            // The arguments are read left to right, matching the write order. valueOf throws
            // IllegalArgumentException on a name that no WarningCode constant has.
            override fun createFromParcel(parcel: Parcel): CheckoutableWarning {
                return CheckoutableWarning(
                    WarningCode.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<CheckoutableWarning?> {
                return arrayOfNulls(size)
            }
        }
    }
}
