/*
 * Registers the verification-code page view, with its setup lambda. Also registers tap tracking
 * for the submit-code and get-another-code buttons, and each tap is tagged with reset-PIN
 * code-entry page text.
 */
package auth.otp.nav

import analytics.pageview.PageEventTracker
import analytics.pageview.PageEventTracker.PageEventTrackerDefaults
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.pin.otpauth.ValidateZalneNixFragment

class ValidateZalneNixViewLambda(private val fragment: ValidateZalneNixFragment) : (PageEventTracker) -> kotlin.Unit {
    override fun invoke(tracker: PageEventTracker) {
        PageEventTrackerDefaults.trackPageView(tracker, PageEnum.verificationCodeEmail, ContextNames.accountContext, ValidateZalneNixSetupLambda(fragment), 12)
        // Both buttons are read from the binding when this runs, so the fragment's view must
        // exist.
        tracker.trackTap(fragment.binding.progressButton, "submitCode", ResetPinCodeSubmitLambda)
        tracker.trackTap(fragment.binding.primaryButton, "getAnotherCode", ResetPinCodeAnotherLambda)
    }
}
