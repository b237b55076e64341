/*
 * Holds a preference id, a DsCardType and credential2 as a Parcelable, storing the enum by its
 * name so that valueOf can rebuild it.
 */
package com.miroro.glass.payment.methods.api.data.wallet

import dscardtype.DsCardType
import android.os.Parcel
import android.os.Parcelable

data class DsCardPinInfo(
    val preferenceId: String,
    val dsCardType: DsCardType,
    val credential2: String,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(preferenceId)
        dest.writeString(dsCardType.name)
        dest.writeString(credential2)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DsCardPinInfo> =
            object : Parcelable.Creator<DsCardPinInfo> {
                // The three strings are read in write order, and the !! calls and valueOf throw if
                // a value is null or the name matches no DsCardType constant.
                override fun createFromParcel(source: Parcel) = DsCardPinInfo(
                    source.readString()!!,
                    DsCardType.valueOf(source.readString()!!),
                    source.readString()!!,
                )

                override fun newArray(size: Int): Array<DsCardPinInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
