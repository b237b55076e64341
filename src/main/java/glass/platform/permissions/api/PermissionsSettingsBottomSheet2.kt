package glass.platform.permissions.api

import android.os.Parcelable
import androidx.annotation.StringRes
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import kotlinx.parcelize.Parcelize

abstract class PermissionsSettingsBottomSheet2 : BaseBottomSheetDialogFragment2() {

    /**
     * The listener interface for receiving user actions on the permissions settings bottom sheet.
     */
    interface PermissionsSettingsBottomSheetListener {
        /**
         * The method called when the user clicks the primary button on the permissions settings
         * bottom sheet.
         */
        fun onPrimaryButtonClick()

        /**
         * The method called when the user clicks the cancel button on the permissions settings
         * bottom sheet.
         */
        fun onCancelButtonClick()

        /**
         * The method called when the user chooses to go to the app's settings.
         */
        fun onGoToSettingsClick()
    }

    /**
     * Allows for overriding the text in the title, description, and button views for
     * the permissions settings bottom sheet.
     */
    @Parcelize
    data class PermissionsSettingsBottomSheetTextOverrides(
        @StringRes
        val title: Int? = null,

        @StringRes
        val description: Int? = null,

        @StringRes
        val goToSettingsButtonText: Int? = null,

        @StringRes
        val cancelButtonText: Int? = null
    ) : Parcelable {
        /** The texts under the names that the sheet reads them by. */
        val subtitle: Int? get() = description
        val primaryButtonText: Int? get() = goToSettingsButtonText
        val secondaryButtonText: Int? get() = cancelButtonText
    }

    var onSettingsClicked: (() -> Unit)? = null
}
