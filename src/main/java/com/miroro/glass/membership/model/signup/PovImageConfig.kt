/*
 * Pairs a drawableSrc int with a height and parcels them as two ints.
 */
package com.miroro.glass.membership.model.signup

import android.os.Parcel
import android.os.Parcelable

data class PovImageConfig(
    val drawableSrc: Int,
    val height: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // drawableSrc goes first and height second, and createFromParcel reads them in that order.
        // MembershipSignupConfirmationFragmentConfig places these two ints right after its
        // presence flag.
        dest.writeInt(drawableSrc)
        dest.writeInt(height)
    }

    companion object CREATOR : Parcelable.Creator<PovImageConfig> {
        override fun createFromParcel(parcel: Parcel): PovImageConfig {
            return PovImageConfig(
                drawableSrc = parcel.readInt(), height = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PovImageConfig?> {
            return arrayOfNulls(size)
        }
    }
}
