package app.auth.otp2

import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.signIn.EnterPasswordFragment
import app.analytics.info.AnalyticsInformation
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the enter-password page view with the current flowType, using the view model's analytics
 * source.
 */
class EnterPasswordPageViewCoroutine(private val fragment: EnterPasswordFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pageEnum = PageEnum.enterPassword
        val params = listOf(Pair("flowType", AuthBaseFragment.flowType))
        val info = AnalyticsInformation(pageEnum, analyticsAttributes = params)
        fragment.passkeyViewModel.sendPageView(info, fragment.viewModel.analyticsSource)
    }
}
