package com.miroro.glass.auth.ui.views.component.models

import android.os.Parcel
import android.os.Parcelable

/**
 * One choice of the password view: sign in with the password the account has, or create a new
 * one.
 * @param title - the choice's label
 * @param description - what the choice means, shown under it
 * @param transport - how a new password or code reaches the user
 * @param type - which choice this is
 * @param buttonText - the main button's text while this choice is selected; the label unless given
 */
data class PasswordOption(
    val title: String,
    val description: String,
    val transport: String,
    val type: PasswordOptionType,
    val buttonText: String = title,
) : Parcelable {

    enum class PasswordOptionType {
        HAS_PASSWORD,
        CREATE_PASSWORD,
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(transport)
        // Stored by name, as PasswordViewArgs stores its default type.
        parcel.writeString(type.name)
        parcel.writeString(buttonText)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasswordOption> = object : Parcelable.Creator<PasswordOption> {
            override fun createFromParcel(parcel: Parcel): PasswordOption = PasswordOption(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                PasswordOptionType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<PasswordOption?> = arrayOfNulls(size)
        }
    }
}
