/*
 * Carries five account flags across Android Parcel boundaries by writing each Boolean as an Int
 * and rebuilding them, in the same order, through CREATOR.
 */
package com.miroro.glass.payment.methods.api.data.wallet

import android.os.Parcel
import android.os.Parcelable

data class AccountSpfConfig(
    val isPaypalMaxed: Boolean,
    val isCreditCardExist: Boolean,
    val isOnePaySignUpBannerEnabled: Boolean,
    val relinkOnePayEnabled: Boolean,
    val hasOnePayCard: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each flag is written as 1 or 0, and this order must match the read order in
     * createFromParcel, since Parcel values carry no names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (this.isPaypalMaxed) 1 else 0)
        dest.writeInt(if (this.isCreditCardExist) 1 else 0)
        dest.writeInt(if (this.isOnePaySignUpBannerEnabled) 1 else 0)
        dest.writeInt(if (this.relinkOnePayEnabled) 1 else 0)
        dest.writeInt(if (this.hasOnePayCard) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountSpfConfig> =
            object : Parcelable.Creator<AccountSpfConfig> {
                // Any nonzero Int reads back as true, so a parcel written by writeToParcel
                // restores every flag to the value it was written with.
                override fun createFromParcel(source: Parcel) = AccountSpfConfig(
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                )

                override fun newArray(size: Int): Array<AccountSpfConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
