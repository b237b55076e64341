/*
 * Registers tracking for the phone-collector enter-code screen. It records a page view whose
 * subscriber gets referrer-based pairs, then taps on the progress, submit and secondary buttons.
 * The secondary button's tap name depends on the OTP operation.
 */
package app.auth.nav

import auth.consent.ui.FragmentActionLambda
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterCodeFragment
import app.ui2.TextValidators
import analytics.pageview.PageEventTracker

class EnterCodeFragmentSetupLambda(
    val fragment: PhoneCollectorEnterCodeFragment
) : Function1<PageEventTracker, Unit> {
    override fun invoke(tracker: PageEventTracker) {
        PageEventTracker.PageEventTrackerDefaults.trackPageView(
            tracker, PageEnum.enterVerificationCode, ContextNames.accountContext,
            EnterCodeFragmentLambda(fragment), 12
        )
        // Here the progress button is named getAnotherCode; the Auth variant gives that name to
        // its primary button.
        tracker.trackTap(
            fragment.binding.progressButton,
            "getAnotherCode",
            EnterCodeFragmentResultLambdaB(fragment)
        )
        // The submit tap name is the button text passed through toCamelCase, read once at setup.
        val camelCase = TextValidators.toCamelCase(
            fragment.binding.submitButton.text.toString()
        )
        tracker.trackTap(
            fragment.binding.submitButton,
            camelCase,
            EnterCodeFragmentResultLambdaC(fragment)
        )
        // Only OTP_PHONE_COLLECT names the secondary tap verifyNumber; every other operation,
        // including any added later, gets continue.
        val keyWord = if (fragment.navArgs.otpOperation == GraphQlOtpOperation.OTP_PHONE_COLLECT) {
            "verifyNumber"
        } else "continue"
        tracker.trackTap(fragment.binding.secondaryButton, keyWord, FragmentActionLambda(fragment, 1))
    }
}
