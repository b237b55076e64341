/*
 * Registers tracking for the enter-code fragment when given a page event tracker. It records one
 * page view, then taps on three buttons. Each tap gets a lambda that adds phone-status and
 * flow-name pairs.
 */
package app.auth.nav

import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorEnterCodeFragment
import app.ui.ActionLambda
import analytics.pageview.PageEventTracker

class AuthEnterCodeFragmentSetupLambda(val fragment: AuthPhoneCollectorEnterCodeFragment) :
    Function1<PageEventTracker, Unit> {
        override fun invoke(tracker: PageEventTracker) {
            PageEventTracker.PageEventTrackerDefaults.trackPageView(
                tracker,
                PageEnum.enterVerificationCode,
                ContextNames.accountContext,
                ActionLambda(fragment, 1),
                12
            )
            // The primary button is reported as getAnotherCode, while the progress button below is
            // reported as verifyNumber.
            tracker.trackTap(
                fragment.binding.primaryButton,
                "getAnotherCode",
                AuthEnterCodeResultLambda(fragment)
            )
            tracker.trackTap(
                fragment.binding.progressButton,
                "verifyNumber",
                AuthEnterCodeResultLambdaB(fragment)
            )
            // The tap name is the button's text as read once here at setup, so later text changes
            // do not rename it.
            tracker.trackTap(
                fragment.binding.submitButton,
                fragment.binding.submitButton.text.toString(),
                AuthEnterCodeResultLambdaC(fragment)
            )
        }
    }
