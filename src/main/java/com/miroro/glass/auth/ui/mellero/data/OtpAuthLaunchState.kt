package com.miroro.glass.auth.ui.mellero.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import living.design.bottomsheet.HeightConfig

/** How a one-time-code screen is shown: in the current screen's navigation, as a sheet, or as its own activity. */
sealed class OtpAuthLaunchState : Parcelable {
    /** In the current screen's navigation; whether the content leaves room for the toolbar above it. */
    @Parcelize
    data class FragmentScreen(val shouldAddToolbarMargin: Boolean) : OtpAuthLaunchState()

    /**
     * A bottom sheet: whether it shows a toolbar, and on it the back and close buttons, and the
     * sheet's maximum height.
     */
    @Parcelize
    data class BottomSheetDialog(
        val shouldShowToolbar: Boolean = true,
        val showNavBackButton: Boolean,
        val shouldShowClose: Boolean,
        val sheetHeight: HeightConfig = HeightConfig.FULL,
    ) : OtpAuthLaunchState()

    /** Its own activity: whether the toolbar shows a back button, and whether it fills the screen. */
    @Parcelize
    data class FullScreenActivity(val showNavBackButton: Boolean, val showFullScreen: Boolean) : OtpAuthLaunchState()
}
