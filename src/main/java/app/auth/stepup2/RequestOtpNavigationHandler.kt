/*
 * Navigates through the request-OTP fragment's nav controller, using the action id and arguments
 * of the given NavDirections with no navigation options and no navigator extras.
 */
package app.auth.stepup2

import com.miroro.glass.auth.ui.stepup.otpauth.StepUpRequestOtpFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavDirections

class RequestOtpNavigationHandler(val fragment: StepUpRequestOtpFragment) : Function1<NavDirections, Unit> {
    override fun invoke(navDirections: NavDirections) {
        NavHostFragment
            .findNavController(fragment)
            .navigate(navDirections.actionId, navDirections.arguments, null, null)
    }
}
