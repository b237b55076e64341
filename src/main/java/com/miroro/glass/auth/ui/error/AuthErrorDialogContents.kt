/*
 * Holds the text, error type and layout flags for an auth error dialog, with text defaults taken
 * from string resources, and parcels them field by field. writeToParcel and
 * ContentsCreator.createFromParcel use one fixed order: the error type name and six strings, two
 * flags, the sheet height parcelable, then five more flags. Adding or moving a field means
 * changing both sides at the same position, or every later field is read from the wrong slot.
 */
package com.miroro.glass.auth.ui.error

import android.os.Parcel
import android.os.Parcelable
import app.styledtext.StringsHelper
import com.miroro.android.seller.R
import com.miroro.glass.ui.shared.GlobalErrorStateView
import living.design.bottomsheet.HeightConfig

data class AuthErrorDialogContents(
    val errorType: GlobalErrorStateView.ErrorType = GlobalErrorStateView.ErrorType.GENERIC,
    val errorTitle: String = StringsHelper.getString(R.string.auth_error_dialog_contents_error_title),
    val errorMessage: String = StringsHelper.getString(R.string.auth_error_dialog_contents_error_message),
    val ctaTitle: String = StringsHelper.getString(R.string.auth_error_dialog_contents_cta_title),
    val secondaryCtaTitle: String? = null,
    val pageTitle: String? = null,
    val accessibilityPageTitle: String? = null,
    val shouldShowUpNavArrow: Boolean = false,
    val shouldShowClose: Boolean = true,
    val sheetHeight: HeightConfig = HeightConfig.FULL,
    val shouldShowToolbar: Boolean = true,
    val shouldApplyToolbarMargin: Boolean = true,
    val isTitleAccessibilityHeading: Boolean = true,
    val shouldShowHandle: Boolean = false,
    val shouldApplyHandleMargin: Boolean = true
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(errorType.name)
        dest.writeString(errorTitle)
        dest.writeString(errorMessage)
        dest.writeString(ctaTitle)
        // writeString accepts null for these three nullable titles, and the creator reads them
        // back without a non-null assertion.
        dest.writeString(secondaryCtaTitle)
        dest.writeString(pageTitle)
        dest.writeString(accessibilityPageTitle)
        // Each boolean is stored as an int, 1 for true and 0 for false. Reading treats any nonzero
        // value as true.
        dest.writeInt(if (shouldShowUpNavArrow) 1 else 0)
        dest.writeInt(if (shouldShowClose) 1 else 0)
        // writeParcelable records the value's class along with its data, so reading it back needs
        // a class loader that can find that class.
        dest.writeParcelable(sheetHeight, flags)
        dest.writeInt(if (shouldShowToolbar) 1 else 0)
        dest.writeInt(if (shouldApplyToolbarMargin) 1 else 0)
        dest.writeInt(if (isTitleAccessibilityHeading) 1 else 0)
        dest.writeInt(if (shouldShowHandle) 1 else 0)
        dest.writeInt(if (shouldApplyHandleMargin) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthErrorDialogContents> = ContentsCreator()
    }

    class ContentsCreator : Parcelable.Creator<AuthErrorDialogContents> {
        override fun createFromParcel(input: Parcel): AuthErrorDialogContents =
            AuthErrorDialogContents(
                errorType = GlobalErrorStateView.ErrorType.valueOf(input.readString()!!),
                errorTitle = input.readString()!!,
                errorMessage = input.readString()!!,
                ctaTitle = input.readString()!!,
                secondaryCtaTitle = input.readString(),
                pageTitle = input.readString(),
                accessibilityPageTitle = input.readString(),
                shouldShowUpNavArrow = input.readInt() != 0,
                shouldShowClose = input.readInt() != 0,
                sheetHeight = input.readParcelable(AuthErrorDialogContents::class.java.classLoader)!!,
                shouldShowToolbar = input.readInt() != 0,
                shouldApplyToolbarMargin = input.readInt() != 0,
                isTitleAccessibilityHeading = input.readInt() != 0,
                shouldShowHandle = input.readInt() != 0,
                shouldApplyHandleMargin = input.readInt() != 0
            )

        override fun newArray(size: Int): Array<AuthErrorDialogContents?> = arrayOfNulls(size)
    }
}
