package com.miroro.glass.auth.ui.views.component.models

import android.os.Parcel
import android.os.Parcelable

/**
 * This Parcelable data class is needed to render "Password View".
 * @param navigationTitle - navigation title for the view
 * @param pageDescription - description shown in the view
 * @param passwordOptions - A list of [PasswordOption]s the user can select from
 * @param shouldEnablePasswordValidation - A boolean flag to whether to enable password validation or not
 * @param passwordLabel - represents the text that will be used to display the password field label
 * @param defaultOptionType - represents the password option selected by default
 * @param doneButtonText - represents the text of the main button; the selected option's button text when null
 */
data class PasswordViewArgs(
    val navigationTitle: String,
    val pageDescription: String,
    val passwordOptions: List<PasswordOption>,
    val shouldEnablePasswordValidation: Boolean,
    val passwordLabel: String,
    val defaultOptionType: PasswordOption.PasswordOptionType,
    val doneButtonText: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(navigationTitle)
        parcel.writeString(pageDescription)
        // The count is written before the options so that reading knows how many PasswordOption
        // entries to rebuild; an empty list writes only a 0.
        parcel.writeInt(passwordOptions.size)
        for (option in passwordOptions) {
            option.writeToParcel(parcel, flags)
        }
        // Stored as 1 or 0; any non-zero value is read back as true.
        parcel.writeInt(if (shouldEnablePasswordValidation) 1 else 0)
        parcel.writeString(passwordLabel)
        // The enum is stored by name, so renaming a constant makes valueOf throw when an older
        // parcel is read.
        parcel.writeString(defaultOptionType.name)
        parcel.writeString(doneButtonText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasswordViewArgs> =
            object : Parcelable.Creator<PasswordViewArgs> {
                // Non-null fields use !!, so a parcel that has a null string in any of these
                // places throws instead of producing a default.
                override fun createFromParcel(parcel: Parcel): PasswordViewArgs = PasswordViewArgs(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    List(parcel.readInt()) { PasswordOption.CREATOR.createFromParcel(parcel) },
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    PasswordOption.PasswordOptionType.valueOf(parcel.readString()!!),
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<PasswordViewArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
