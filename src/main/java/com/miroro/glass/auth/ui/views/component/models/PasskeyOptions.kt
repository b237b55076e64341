package com.miroro.glass.auth.ui.views.component.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Whether a sign-in screen offers the passkey call to action, and where: not at all, at the
 * bottom of the screen, or at its top. Parcelled by name, as part of the screens' arguments.
 */
enum class PasskeyOptions : Parcelable {
    NONE,
    BOTTOM,
    TOP;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasskeyOptions> = object : Parcelable.Creator<PasskeyOptions> {
            override fun createFromParcel(parcel: Parcel): PasskeyOptions = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<PasskeyOptions?> = arrayOfNulls(size)
        }
    }
}
