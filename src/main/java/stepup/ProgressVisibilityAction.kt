package stepup

import app.styledtext.StringsHelper
import com.miroro.glass.auth.ui.stepup.StepUpBaseFragment
import com.miroro.glass.auth.ui.stepup.StepUpExperianFragment
import viewutil.KeyboardHelper

/**
 * Shows an error, scrolls back to the top and hides the keyboard when [value] is true.
 */
internal class ProgressVisibilityAction(private val fragment: StepUpExperianFragment): (@JvmSuppressWildcards Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // False does nothing; no state is reset.
        if (value) {
            StepUpBaseFragment.showError(fragment, StringsHelper.getString(R.string.signin_otp_error_incorrect))
            // Scrolls back to the top so the error is visible, then hides the keyboard.
            fragment.binding.scrollView.scrollTo(0, 0)
            KeyboardHelper.hideKeyboard(fragment.binding.questionsList)
        }
    }
}
