package bottomnav

import android.os.Parcelable

/**
 * Pops the current tab's back stack: inclusively, the whole stack is replaced by a new root
 * fragment built from [state] (null when there is none); exclusively, everything above the tab's
 * root is removed.
 */
data class PopBackStackCommand(val mode: PopMode, val state: Parcelable?) : NavigationAction {
    enum class PopMode {
        POP_INCLUSIVE,
        POP_EXCLUSIVE
    }
}
