package uiutil

import androidx.fragment.app.Fragment

/** States of a fragment that its handlers check before acting. */
object FragmentState {
    /** Whether the fragment is added to its host and is not being removed. */
    @JvmStatic
    fun isActive(fragment: Fragment): Boolean =
        fragment.isAdded && !fragment.isRemoving && !fragment.isDetached
}
