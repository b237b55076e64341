/*
 * Handles page analytics for two fragments, chosen by kind. Kind 0 copies the scanner's location
 * pairs into an event builder. Any other kind expects a page subscriber and gives it an
 * AnalyticsEventLambda of kind 1, which adds the OTP fields when it is invoked.
 */
package app.scanner.ui

import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageSubscriber
import com.miroro.glass.auth.ui.stepup.otpauth.StepUpRequestOtpFragment
import com.miroro.glass.elritia.views.ElriTiaFragment
import glass.platform.android.components.container.BaseFragment
import kotlin.Function1

class PageAnalyticsLambda(private val fragment: BaseFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (p1 as EventParamsBuilder).addPairs(
                    *(fragment as ElriTiaFragment).viewModel.locationParams,
                )
            }
            else -> {
                (p1 as PageSubscriber).setListener(
                    AnalyticsEventLambda(fragment as StepUpRequestOtpFragment, 1)
                )
            }
        }
    }
}
