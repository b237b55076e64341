/*
 * Starts passkey registration from the enter-password screen and tags it with analytics for the
 * enterPassword page and this flow's sign-in option.
 */
package app.auth.otp2

import android.content.Context
import app.analytics.info.AnalyticsInformation
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.domain.passkey.PasskeyInitData
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.signIn.EnterPasswordFragment
import kotlinx.coroutines.CoroutineScope

class EnterPasswordPasskeyCoroutine(
    private val fragment: EnterPasswordFragment,
    private val passkeyInitData: PasskeyInitData
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Analytics params reported with the passkey sign-in
        val attributes = listOf(
            "verificationMethod" to "fidoPasskey",
            "flowType" to AuthBaseFragment.flowType,
            "flowSubType" to "signIn",
            "signInOption" to fragment.signInOption()
        )

        val pageEnum = PageEnum.enterPassword
        val analyticsInfo = AnalyticsInformation(pageEnum, analyticsAttributes = attributes)

        val viewModel = fragment.passkeyViewModel
        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // must run while the fragment is attached.
        val context: Context = fragment.requireContext()
        // The page and the attributes travel together in analyticsInfo, so the passkey view model
        // can report the registration under enterPassword.
        viewModel.handlePasskeyRegistration(context, true, passkeyInitData, analyticsInfo)
    }
}
