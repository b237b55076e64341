package app.auth.otp2

import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.signIn.EnterPasswordFragment
import app.analytics.info.AnalyticsInformation
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The password screen's passkey tap: asks for a passkey challenge for the account being signed in,
 * reported as the enter-password page with the current flowType. launch makes the coroutine that
 * runs it, so [completion] is unused.
 */
class EnterPasswordPageViewCoroutine(
    private val fragment: EnterPasswordFragment,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pageEnum = PageEnum.enterPassword
        val params = listOf(Pair("flowType", AuthBaseFragment.flowType))
        val info = AnalyticsInformation(pageEnum, analyticsAttributes = params)
        fragment.passkeyViewModel.requestPasskey(info, fragment.navArgs.email)
    }
}
