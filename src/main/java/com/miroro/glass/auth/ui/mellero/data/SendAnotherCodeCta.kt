/*
 * Configures the send-another-code action and its optional timer. It parcels each Boolean as one
 * int and puts a presence flag ahead of each nullable resource id.
 */
package com.miroro.glass.auth.ui.mellero.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.miroro.android.seller.R

data class SendAnotherCodeCta(
    val showSendAnotherCodeCta: Boolean = true,
    val enableTimer: Boolean = false,
    val timerDuration: Long = 1000,
    @DrawableRes
    val timerBackground: Int? = R.drawable.send_another_code_cta_timer_background,
    @AttrRes
    val timerTextColor: Int? = R.attr.topFilterTextColor
): Parcelable {
    class SendAnotherCodeCtaCreator : Parcelable.Creator<SendAnotherCodeCta> {
        override fun createFromParcel(parcel: Parcel): SendAnotherCodeCta {
            // Reads each presence flag first and reads the value only when the flag is non-zero.
            // With timerBackground null the parcel holds just 0; with an id it holds 1 and then
            // the id, matching writeToParcel.
            return SendAnotherCodeCta(
                showSendAnotherCodeCta = parcel.readInt() != 0,
                enableTimer = parcel.readInt() != 0,
                timerDuration = parcel.readLong(),
                timerBackground = if (parcel.readInt() == 0) null else parcel.readInt(),
                timerTextColor = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SendAnotherCodeCta?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0, and the creator reads any non-zero int back as true.
        parcel.writeInt(if (showSendAnotherCodeCta) 1 else 0)
        parcel.writeInt(if (enableTimer) 1 else 0)
        parcel.writeLong(timerDuration)
        if (timerBackground == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(timerBackground)
        }
        if (timerTextColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(timerTextColor)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SendAnotherCodeCta> = SendAnotherCodeCtaCreator()
    }
}
