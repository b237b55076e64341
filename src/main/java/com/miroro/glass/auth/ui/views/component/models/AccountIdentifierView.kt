package com.miroro.glass.auth.ui.views.component.models

import android.os.Parcel
import android.os.Parcelable
import com.miroro.glass.auth.R
import app.styledtext.StringsHelper

/**
 * This Parcelable data class is needed to render "Account Identifier View".
 * @param pageIcon - [Int] resource id for an icon to display in the view
 * @param pageTitle - optional title for the view
 * @param loginIdentifierLabel - 'title' to identified user's identifier , e.g. Email Address: or Phone Number:
 * @param loginIdentifier - user's actual identifier, could be  'login' or 'email' or 'phone' etc.
 * @param showChangeCTA - a boolean flag to whether to show Change button or not
 * @param changeCTATitle - title for the Change CTA, defaults to [R.string.Auth_Login_Cta_Label_Change]
 * @param shouldShowIdentifier - a boolean flag to whether to show user's identifier to the view or not
 * @param showDivider - a boolean flag to whether to show divider under this view
 * @param pageIconUrl - [String] URL for an icon to display in the view
 * @param pageIconTopSpacing - [Int] spacing above the icon
 * @param pageIconTint - [Int] Tint for the above icon
 * @param pageIconWidthMultiplier - [Int] multiplier for the icon's width
 * @param pageIconSize - [Pair] of icon width & height, e.g. Pair(width,height)
 * @param shouldShowPasskey - [PasskeyOptions] Shows Passkey CTA
 * */
data class AccountIdentifierView(
    val pageIcon: Int? = null,
    val pageIconUrl: String? = null,
    val pageIconTint: Int? = null,
    val pageIconWidthMultiplier: Int? = null,
    val pageIconSize: Pair<Int, Int>? = null,
    val pageIconTopSpacing: Int? = null,
    val pageTitle: String? = null,
    val loginIdentifierLabel: String = "",
    val loginIdentifier: String = "",
    val showChangeCTA: Boolean = false,
    val changeCTATitle: String = StringsHelper.getString(R.string.Auth_Login_Cta_Label_Change),
    val shouldShowIdentifier: Boolean = true,
    val showDivider: Boolean = true,
    val shouldShowPasskey: PasskeyOptions = PasskeyOptions.NONE
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order and createFromParcel reads them back in that same
     * order, so adding, removing or reordering a field must change both places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeNullInt(pageIcon)
        parcel.writeString(pageIconUrl)
        parcel.writeNullInt(pageIconTint)
        parcel.writeNullInt(pageIconWidthMultiplier)
        parcel.writeSerializable(pageIconSize)
        parcel.writeNullInt(pageIconTopSpacing)
        parcel.writeString(pageTitle)
        parcel.writeString(loginIdentifierLabel)
        parcel.writeString(loginIdentifier)
        // Booleans are stored as 1 or 0, and reading treats any non-zero value as true.
        parcel.writeInt(if (showChangeCTA) 1 else 0)
        parcel.writeString(changeCTATitle)
        parcel.writeInt(if (shouldShowIdentifier) 1 else 0)
        parcel.writeInt(if (showDivider) 1 else 0)
        // PasskeyOptions writes its own fields last, and its CREATOR reads them from the same
        // position.
        shouldShowPasskey.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountIdentifierView> {
            // readSerializable returns Any?, so casting it to Pair<Int, Int>? is unchecked; a null
            // pageIconSize comes back as null.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) =
                AccountIdentifierView(
                    parcel.readNullInt(),
                    parcel.readString(),
                    parcel.readNullInt(),
                    parcel.readNullInt(),
                    parcel.readSerializable() as Pair<Int, Int>?,
                    parcel.readNullInt(),
                    parcel.readString(),
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readInt() != 0,
                    parcel.readString() ?: "",
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    PasskeyOptions.CREATOR.createFromParcel(parcel)
                )

            // Array elements start as null, which the Parcelable.Creator contract allows.
            override fun newArray(size: Int): Array<AccountIdentifierView?> {
                return arrayOfNulls(size)
            }
        }
    }
}

// A presence flag (0 or 1) precedes the value of a nullable Int.
private fun Parcel.writeNullInt(value: Int?) {
    // Null is written as a single 0, while a value takes two Ints (1 then the value), for example
    // 42 becomes 1, 42.
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

/**
 * The flag is read first; a zero flag means no value follows, so only one Int is consumed.
 */
private fun Parcel.readNullInt(): Int? = if (readInt() == 0) null else readInt()
