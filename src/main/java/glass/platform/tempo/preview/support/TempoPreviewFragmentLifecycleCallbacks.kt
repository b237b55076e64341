/*
 * Mirrors bottom sheet visibility into the shared ActivityTracker.lifecycleState. Pausing any
 * BottomSheetDialogFragment publishes the single hidden instance, and resuming one publishes a
 * fresh shown state.
 */
package glass.platform.tempo.preview.support

import app.activitytracker.ActivityTracker
import app.activitytracker.HiddenPreviewState
import app.activitytracker.ShownPreviewState
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

object TempoPreviewFragmentLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentPaused(
        fm: FragmentManager,
        f: Fragment,
    ) {
        if (f is BottomSheetDialogFragment) {
            ActivityTracker.lifecycleState.value = HiddenPreviewState.instance
        }
    }

    override fun onFragmentResumed(
        fm: FragmentManager,
        f: Fragment,
    ) {
        if (f is BottomSheetDialogFragment) {
            val decorView = f.view
            val parent = decorView?.parent
            // The shown state is only published once the fragment's root view sits inside a
            // ViewGroup. A resume with no view, or with a view that has no ViewGroup parent,
            // leaves the state unchanged.
            if (parent is ViewGroup) {
                ActivityTracker.lifecycleState.value = ShownPreviewState()
            }
        }
    }
}
