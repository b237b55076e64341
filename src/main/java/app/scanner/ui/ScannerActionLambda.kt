/*
 * Handles two scanner actions, chosen by kind. Kind 0 adds the location pairs and a flash state to
 * an event builder. Any other kind treats p1 as a clicked view and opens the auth navigator from
 * the OTP fragment's activity.
 */
package app.scanner.ui

import android.view.View
import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.stepup.otpauth.StepUpRequestOtpFragment
import com.miroro.glass.elritia.views.ElriTiaFragment
import glass.platform.android.components.container.BaseFragment
import kotlin.Function1
import navigation.AuthNavigator
import app.module3.ApiRegistry

class ScannerActionLambda(private val fragment: BaseFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val builder = p1 as EventParamsBuilder
                val scannerFragment = fragment as ElriTiaFragment
                builder.addPairs(*scannerFragment.viewModel.locationParams)
                // flashState is the negation of isScannerRunning, so a running scanner reports
                // false.
                builder.addPair(
                    !scannerFragment.isScannerRunning, "flashState"
                )
            }
            else -> {
                (p1 as View)
                val activity = (fragment as StepUpRequestOtpFragment).activity
                // A detached fragment has no activity, so in that case the click does nothing.
                if (activity != null) {
                    ApiRegistry.getPlatformApi(AuthNavigator::class.java).navigate(activity)
                    return
                }
                return
            }
        }
    }
}
