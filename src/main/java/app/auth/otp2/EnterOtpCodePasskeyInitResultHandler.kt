/*
 * Turns each state of a passkey-init request into screen updates on the OTP code fragment. A
 * loading state calls setFormEnabled(true) and clears field errors, and any other state ends with
 * setFormEnabled(false). Inside an ErrorResult, a successful outcome starts passkey registration
 * in the fragment's coroutine scope, while a failed one shows a generic alert.
 */
package app.auth.otp2

import app.analytics.info.AnalyticsInformation
import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import app.styledtext.StringsHelper
import com.miroro.analytics.schema.PageEnum
import com.miroro.android.seller.R
import com.miroro.glass.auth.domain.passkey.PasskeyInitData
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.signIn.EnterOtpCodeFragment
import kotlinx.coroutines.launch

class EnterOtpCodePasskeyInitResultHandler(private val receiver: EnterOtpCodeFragment) : (Result2<*>) -> Unit {
    override fun invoke(result: Result2<*>) {
        if (result is LoadingState) {
            receiver.setFormEnabled(true)
            receiver.showErrorFields(null)
        } else {
            if (result is ErrorResult) {
                receiver.setFormEnabled(false)
                val d = result.result
                // isSuccess picks the branch; on success the data must be a PasskeyInitData, or
                // the cast throws.
                if (d.isSuccess()) {
                    val data = d.data as PasskeyInitData
                    // Registration runs in the fragment's scope, so the analytics attributes and
                    // the context are read when the coroutine runs, not when the result arrives.
                    receiver.getScope().launch {
                        val pairs = arrayOf(Pair("verificationMethod", "fidoPasskey"), Pair("flowType", AuthBaseFragment.flowType), Pair("flowSubType", "signIn"), Pair("signInOption", receiver.signInOption))
                        val list = pairs.toList()
                        val info = AnalyticsInformation(pageEnum = PageEnum.enterVerificationCode, analyticsAttributes = list)
                        val authOperationHandler = receiver.passkeyViewModel
                        val context = receiver.requireContext()
                        authOperationHandler.handlePasskeyRegistration(context, true, data, info)
                    }
                } else {
                    val d_ = d.error as ApiError
                    receiver.renderAlert(StringsHelper.getString(R.string.login_fragment_message_2))
                }
            }
            // Reached for every non-loading result, including types other than ErrorResult, and
            // after the success branch has only launched its coroutine.
            receiver.setFormEnabled(false)
        }
    }
}
