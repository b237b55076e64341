/*
 * Replaces the container's fragment area with a StepUpRequestOtpFragment and pushes it onto the
 * child back stack. The fragment receives the whole challenge under phoneChallengeResponse. The
 * same three container views are then hidden as on the Experian path.
 */
package stepup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.miroro.glass.auth.domain.rest.StepUpChallenge
import com.miroro.glass.auth.ui.stepup.StepUpContainerFragment
import com.miroro.glass.auth.ui.stepup.otpauth.StepUpRequestOtpFragment

/** Opens the OTP request step inside the container. */
internal class ShowRequestOtpFragmentAction(private val container: StepUpContainerFragment): (StepUpChallenge) -> Unit {
    override fun invoke(challenge: StepUpChallenge) {
        val fragment: Fragment = StepUpRequestOtpFragment()
        fragment.arguments = Bundle().apply {
            putParcelable("phoneChallengeResponse", challenge)
        }
        // The binding is captured before the transaction is committed; the views are hidden
        // immediately afterwards because commit runs asynchronously.
        val b = container.binding
        container.childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment, "StepUpRequestOtpFragment")
            .addToBackStack("StepUpRequestOtpFragment")
            .commit()

        b.d.visibility = View.GONE
        b.b.visibility = View.GONE
        b.c.visibility = View.GONE
    }
}
