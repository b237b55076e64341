package app.auth.otp2

import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.signIn.EnterOtpCodeFragment
import app.analytics.info.AnalyticsInformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The code screen's passkey tap: tracks the verification code page with the flow type and the
 * screen's sign-in option, then asks for a passkey challenge for the account of the code screen.
 */
class VerificationPageTracker(private val fragment: EnterOtpCodeFragment) {
    /** Runs [track] in [scope], so the request ends with that scope. */
    fun launchIn(scope: CoroutineScope): Job = scope.launch { track() }

    fun track() {
        val enterVerificationCode = PageEnum.enterVerificationCode
        val list = listOf(Pair("flowType", AuthBaseFragment.flowType))
        val info = AnalyticsInformation(pageEnum = enterVerificationCode, analyticsAttributes = list)
        // The arguments are read at call time, so the value at tracking time is what gets
        // reported.
        fragment.getAuthOperationHandler().trackPage(info, fragment.viewModel.signInOption)
        fragment.passkeyViewModel.requestPasskey(info, fragment.viewModel.email)
    }
}
