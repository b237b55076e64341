package app.auth.otp2

import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.signIn.EnterPasswordFragment
import app.analytics.info.AnalyticsInformation
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The password screen's passkey tap: sends the enter-password page view with the current flowType
 * and the screen's sign-in option, then asks for a passkey challenge for the account being signed
 * in. launch makes the coroutine that runs it, so [completion] is unused.
 */
class EnterPasswordPageViewCoroutine(
    private val fragment: EnterPasswordFragment,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pageEnum = PageEnum.enterPassword
        val params = listOf(Pair("flowType", AuthBaseFragment.flowType))
        val info = AnalyticsInformation(pageEnum, analyticsAttributes = params)
        fragment.passkeyViewModel.sendPageView(info, fragment.signInOption())
        fragment.passkeyViewModel.requestPasskey(info, fragment.navArgs.email)
    }
}
