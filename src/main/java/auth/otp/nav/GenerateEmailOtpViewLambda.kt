package auth.otp.nav

import analytics.pageview.PageEventTracker
import analytics.pageview.PageEventTracker.PageEventTrackerDefaults
import app.auth.util.ContextNames
import app.paging.ConfigBlock
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.pin.otpauth.GenerateZalneNixFragment

/**
 * Records the verify page view and tags taps on the continue button with the create-PIN email
 * parameters.
 */
class GenerateEmailOtpViewLambda(private val fragment: GenerateZalneNixFragment) : (PageEventTracker) -> kotlin.Unit {
    override fun invoke(tracker: PageEventTracker) {
        PageEventTrackerDefaults.trackPageView(tracker, PageEnum.verifyScreen, ContextNames.accountContext, ConfigBlock(fragment, 1), 12)
        // The binding is read on each call, so this only works while the fragment's view exists.
        tracker.trackTap(fragment.binding.button, "continue", CreatePinEmailTrackingLambda)
    }
}
