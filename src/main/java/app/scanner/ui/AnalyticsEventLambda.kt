/*
 * Fills an analytics parameter builder for one of two fragments, chosen by kind. For kind 0, the
 * scanner view model's location pairs are spread into the builder. For any other kind, four
 * step-up OTP fields are added, and each call passes the value before the string that names it.
 */
package app.scanner.ui

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.stepup.otpauth.StepUpRequestOtpFragment
import com.miroro.glass.elritia.views.ElriTiaFragment
import glass.platform.android.components.container.BaseFragment
import kotlin.Function1

/**
 * kind 0 requires a ElriTiaFragment and any other value a StepUpRequestOtpFragment; a
 * mismatched fragment or a non-builder argument throws ClassCastException.
 */
class AnalyticsEventLambda(private val fragment: BaseFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(params: Any?) {
        when (kind) {
            0 -> {
                (params as EventParamsBuilder).addPairs(
                    *(fragment as ElriTiaFragment).viewModel.locationParams,
                )
            }
            else -> {
                val builder = params as EventParamsBuilder
                val otpFragment = fragment as StepUpRequestOtpFragment
                builder.addPair(
                    otpFragment.navArgs.phoneChallengeResponse.clientContext.referrer,
                    "referrer"
                )
                // The auto-populated flag and the verification method are fixed strings rather
                // than values read from the fragment.
                builder.addPair("yes", "phoneNumberAutoPopulated")
                builder.addPair("phone", "verificationMethod")
                builder.addPair(otpFragment.getApiType(), "serviceType")
            }
        }
    }
}
