/*
 * Wires analytics for the phone collector screen when invoked with a PageEventTracker. It records
 * one page view of verificationCodePhone in the account context and tags three buttons, each with
 * its own parameter callback built on the same fragment.
 */
package app.auth.nav

import analytics.pageview.PageEventTracker
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorFragment
import analytics.pageview.trackPageView

class AuthPhoneBinder(private val fragment: AuthPhoneCollectorFragment) : (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPageView(PageEnum.verificationCodePhone, ContextNames.accountContext, AuthPhoneNavigationCallback(fragment))
        // Tap names are fixed strings: the secondary button maps to change, the progress button to
        // sendCode and the primary button to notNow.
        tracker.trackTap(fragment.binding.secondaryButton, "change", AuthPhoneChangeCallback(fragment))
        tracker.trackTap(fragment.binding.progressButton, "sendCode", AuthPhoneSendCodeCallback(fragment))
        tracker.trackTap(fragment.binding.primaryButton, "notNow", AuthPhoneNotNowCallback(fragment))
    }
}
