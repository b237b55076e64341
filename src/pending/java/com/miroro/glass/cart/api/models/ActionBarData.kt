package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The action bar that the banner shows above its content: a logo and a countdown timer (its
 * image, message, counter colour, end time and the text shown once it ends). The defaults let an
 * instance be built with no arguments.
 */
data class ActionBarData(
    val logo: ImageData = ImageData(),
    val timerImage: ImageData = ImageData(),
    val timerMessage: TextData = TextData(),
    val counterColor: String = "",
    val counterEndTime: String = "",
    val endTimeText: TextData = TextData()
) : Parcelable {
    /**
     * Field order here must match the read order in createFromParcel, since Parcel values are
     * positional.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        logo.writeToParcel(dest, flags)
        timerImage.writeToParcel(dest, flags)
        timerMessage.writeToParcel(dest, flags)
        writeString(counterColor)
        writeString(counterEndTime)
        endTimeText.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionBarData> {
        override fun createFromParcel(parcel: Parcel): ActionBarData = ActionBarData(
            logo = ImageData.CREATOR.createFromParcel(parcel),
            timerImage = ImageData.CREATOR.createFromParcel(parcel),
            timerMessage = TextData.CREATOR.createFromParcel(parcel),
            counterColor = parcel.readString()!!,
            counterEndTime = parcel.readString()!!,
            endTimeText = TextData.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ActionBarData?> {
            return arrayOfNulls(size)
        }
    }
}
