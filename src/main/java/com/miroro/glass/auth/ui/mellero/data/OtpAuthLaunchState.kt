package com.miroro.glass.auth.ui.mellero.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How a one-time-code screen is shown: in the current screen's navigation, as a sheet, or as its own activity. */
sealed class OtpAuthLaunchState : Parcelable {
    @Parcelize
    data class FragmentScreen(val showNavigation: Boolean) : OtpAuthLaunchState()

    @Parcelize
    object BottomSheetDialog : OtpAuthLaunchState()

    /** Its own activity: whether the toolbar shows a back button, and whether it fills the screen. */
    @Parcelize
    data class FullScreenActivity(val showNavBackButton: Boolean, val showFullScreen: Boolean) : OtpAuthLaunchState()
}
