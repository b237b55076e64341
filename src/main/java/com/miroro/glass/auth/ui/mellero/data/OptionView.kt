package com.miroro.glass.auth.ui.mellero.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One way to authenticate that the send-a-code screen offers: its title, the masked phone number,
 * email or other text under it, and which kind of option it is. Written and read in declaration
 * order.
 */
data class OptionView(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val type: OptionType,
) : Parcelable {

    /** Callers map these by ordinal: EMAIL_OTP first, then PHONE_OTP, then PASSWORD. */
    enum class OptionType { EMAIL_OTP, PHONE_OTP, PASSWORD }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OptionView> {
        override fun createFromParcel(parcel: Parcel): OptionView =
            OptionView(
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                type = OptionType.valueOf(parcel.readString()!!),
            )

        override fun newArray(size: Int): Array<OptionView?> = arrayOfNulls(size)
    }
}
