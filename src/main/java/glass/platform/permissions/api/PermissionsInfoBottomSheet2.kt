package glass.platform.permissions.api

import android.os.Parcelable
import androidx.annotation.StringRes
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import kotlinx.parcelize.Parcelize

abstract class PermissionsInfoBottomSheet2 : BaseBottomSheetDialogFragment2() {
    /**
     * The listener interface for receiving user actions on the permissions info bottom sheet.
     */
    interface PermissionsInfoBottomSheetListener {
        /**
         * The method called when the user clicks the primary button on the permissions info bottom
         * sheet.
         */
        fun onPrimaryButtonClick()

        /**
         * The method called when the user clicks the cancel button on the permissions info bottom
         * sheet.
         */
        fun onCancelButtonClick()

        /**
         * The method called when the permissions info bottom sheet is dismissed.
         */
        fun onDismiss()
    }

    /**
     * Allows for overriding the text in the title, description, and button views for
     * the permissions info bottom sheet.
     */
    @Parcelize
    data class PermissionsInfoBottomSheetTextOverrides(
        @StringRes
        val title: Int? = null,

        @StringRes
        val description: Int? = null,

        @StringRes
        val primaryButtonText: Int? = null,

        @StringRes
        val cancelButtonText: Int? = null
    ) : Parcelable
}
