/*
 * Carries two flags and parcels each as an int, 1 for true and 0 for false, with
 * relinkOnePayEnabled written before hasOnePayCard.
 */
package com.miroro.glass.payment.methods.api.data.wallet

import android.os.Parcel
import android.os.Parcelable

data class WalletOnePayCardConfig(
    val relinkOnePayEnabled: Boolean,
    val hasOnePayCard: Boolean,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (relinkOnePayEnabled) 1 else 0)
        dest.writeInt(if (hasOnePayCard) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WalletOnePayCardConfig> {
        /**
         * Any nonzero int reads as true, so a 1 written by writeToParcel comes back as true;
         * swapping the two reads would exchange the flags.
         */
        override fun createFromParcel(source: Parcel): WalletOnePayCardConfig {
            return WalletOnePayCardConfig(
                relinkOnePayEnabled = source.readInt() != 0,
                hasOnePayCard = source.readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<WalletOnePayCardConfig?>(size)
    }
}
