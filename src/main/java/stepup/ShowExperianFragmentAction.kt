/*
 * Shows a new StepUpExperianFragment, built from a challenge, in the container's child area and
 * then hides three container views. The session response and client context are stored as
 * arguments under the same keys that SendToExperianFragment uses.
 */
package stepup

import android.os.Bundle
import android.view.View
import com.miroro.glass.auth.domain.rest.StepUpChallenge
import com.miroro.glass.auth.ui.stepup.StepUpContainerFragment
import com.miroro.glass.auth.ui.stepup.StepUpExperianFragment

internal class ShowExperianFragmentAction(private val container: StepUpContainerFragment): (StepUpChallenge) -> Unit {
    override fun invoke(challenge: StepUpChallenge) {
        val stepUpExperianFragment = StepUpExperianFragment()
        stepUpExperianFragment.viewModelFactory = null

        val args = Bundle()
        // The challenge is split into its two parts here, while the OTP request path parcels the
        // whole challenge.
        args.putParcelable("sessionStateResponse", challenge.sessionResponse)
        args.putParcelable("clientContext", challenge.clientContext)
        stepUpExperianFragment.setArguments(args)
        // Replaces whatever occupies fragmentContainer. The back-stack entry lets Back return to
        // the previous child, and the tag allows lookup by name.
        container.getChildFragmentManager().beginTransaction().replace(R.id.fragmentContainer, stepUpExperianFragment, "StepUpExperianFragment").addToBackStack("StepUpExperianFragment").commit()
        val stepUpContainerFragment = this.container
        // commit only schedules the transaction, so these views are hidden right away, before the
        // new fragment is attached.
        stepUpContainerFragment.binding.d.setVisibility(View.GONE)
        stepUpContainerFragment.binding.b.setVisibility(View.GONE)
        stepUpContainerFragment.binding.c.setVisibility(View.GONE)
    }
}
