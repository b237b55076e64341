package app.auth.otp2

import app.analytics.info.AnalyticsInformation
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.signIn.EnterOtpPasswordFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The one-time-code/password screen's passkey tap: asks for a passkey challenge for the account of
 * the screen, reported as the otpPassword page with the current flowType (the challenge comes back
 * through passkeyInitData). launch makes the coroutine that runs it, so [completion] is unused.
 */
class OtpPasswordViewTracker(
    private val fragment: EnterOtpPasswordFragment,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = listOf(Pair("flowType", AuthBaseFragment.flowType))
        val info = AnalyticsInformation(PageEnum.otpPassword, analyticsAttributes = params)
        fragment.passkeyViewModel.requestPasskey(info, fragment.viewModel.email)
    }
}
