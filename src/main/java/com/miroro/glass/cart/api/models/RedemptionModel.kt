/*
 * Pairs a redemption code's title with its value and flattens both strings into a Parcel.
 * createFromParcel reads them back in the same order and asserts that both are non-null, matching
 * the field types.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable

data class RedemptionModel(
    val redeemCodeTitle : String,
    val redeemCodeValue : String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(redeemCodeTitle)
            writeString(redeemCodeValue)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<RedemptionModel> {
        override fun createFromParcel(parcel: Parcel): RedemptionModel {
            return RedemptionModel(
                redeemCodeTitle = parcel.readString()!!,
                redeemCodeValue = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RedemptionModel?> {
            return arrayOfNulls(size)
        }
    }
}
