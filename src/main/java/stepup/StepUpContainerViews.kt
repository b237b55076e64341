package stepup

import android.view.View
import databinding.StepupFragmentContainerBinding

// The container's own views, under the short names that the step actions use: they give way when a
// step fills the fragment container.

/** The wait for the step-up challenge. */
internal val StepupFragmentContainerBinding.b: View get() = progress

/** The line under the step label. */
internal val StepupFragmentContainerBinding.c: View get() = divider

/** The step label. */
internal val StepupFragmentContainerBinding.d: View get() = label
