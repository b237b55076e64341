package com.miroro.glass.auth.ui.dorreria.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import living.design.bottomsheet.HeightConfig

/**
 * Holds information related to state that should be applied when launching verification flow.
 */
sealed class VerificationFlowLaunchState : Parcelable {

    /**
     * Indicates that the flow should be launched as a fragment screen
     */
    data object FragmentScreen : VerificationFlowLaunchState() {
        override fun describeContents(): Int = 0
        /**
         * Writes a single marker int so the object still takes space in the parcel;
         * createFromParcel must consume it to keep later reads aligned.
         */
        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<FragmentScreen> =
            object : Parcelable.Creator<FragmentScreen> {
                // Discards the marker written by writeToParcel and returns the singleton, so
                // identity checks against FragmentScreen still hold.
                override fun createFromParcel(`in`: Parcel): FragmentScreen {
                    `in`.readInt()
                    return FragmentScreen
                }

                override fun newArray(size: Int): Array<FragmentScreen?> {
                    return kotlin.arrayOfNulls(size)
                }
            }
    }

    /**
     * Indicates that the flow should be launched in a full prompt activity
     *
     * @property shouldShowNavBackButton Whether back button should be shown
     * @property shouldShowClose Whether close button should be shown
     * @property shouldShowTitle Whether Title should be shown
     * @property shouldShowToolbarLogo Whether toolbar logo should be shown
     * @property shouldShowFullScreen Whether we need to change the theme for full screen support
     */
    @Keep
    @Parcelize
    data class FullScreenActivity(
        val shouldShowNavBackButton: Boolean,
        val shouldShowClose: Boolean,
        val shouldShowTitle: Boolean,
        val shouldShowToolbarLogo: Boolean,
        val shouldShowFullScreen: Boolean
    ) : VerificationFlowLaunchState() {

        /**
         * Default shows only the back button: no close, title, logo or full-screen theme.
         */
        constructor() : this(
            true, false, false, false, false,
        )
    }

    /**
     * Indicates that the flow should be launched in a bottom sheet dialog
     *
     * @property shouldShowNavBackButton Whether back button should be shown
     * @property shouldShowClose Whether close button should be shown
     * @property shouldShowTitle Whether Title should be shown
     * @property sheetHeight Max height of sheet
     */
    @Keep
    @Parcelize
    data class BottomSheetDialog(
        val shouldShowNavBackButton: Boolean,
        val shouldShowClose: Boolean,
        val shouldShowTitle: Boolean,
        val sheetHeight: HeightConfig
    ) : VerificationFlowLaunchState() {

        /**
         * Default shows the close button but no back button or title, at full sheet height.
         */
        constructor() : this(
            false,
            true,
            shouldShowTitle = false,
            HeightConfig.FULL
        )
    }
}
