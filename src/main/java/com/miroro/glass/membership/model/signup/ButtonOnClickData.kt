/*
 * Pairs a ButtonOnClick constant with a request code so they can pass through a Parcel. The enum
 * travels as its name string, followed by the int.
 */
package com.miroro.glass.membership.model.signup

import enums.ButtonOnClick
import android.os.Parcel
import android.os.Parcelable

data class ButtonOnClickData(
    val button: ButtonOnClick,
    val requestCode: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(button.name)
        dest.writeInt(requestCode)
    }

    companion object CREATOR : Parcelable.Creator<ButtonOnClickData> {
        override fun createFromParcel(parcel: Parcel): ButtonOnClickData {
            // Mirrors the write order. A name that ButtonOnClick lacks makes valueOf throw, and a
            // missing string fails the String cast.
            return ButtonOnClickData(
                button = ButtonOnClick.valueOf(parcel.readString() as String),
                requestCode = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ButtonOnClickData?> {
            return arrayOfNulls(size)
        }
    }
}
