/*
 * Registers analytics for the enter-phone screen: a page view of addPhoneNumber in the account
 * context, plus tap names for three buttons. Each tap has a callback that adds parameters taken
 * from the fragment or its args.
 */
package app.auth.nav

import analytics.pageview.PageEventTracker
import app.auth.util.ContextNames
import app.ui2.TextValidators
import auth.phonecollector.PhoneCollectorCallback
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterPhoneFragment
import analytics.pageview.trackPageView

class EnterPhoneBinder(private val fragment: PhoneCollectorEnterPhoneFragment) : (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPageView(PageEnum.addPhoneNumber, ContextNames.accountContext, EnterPhoneNavigationCallback(fragment))
        tracker.trackTap(fragment.binding.progressButton, "sendCode", EnterPhoneSendCodeCallback(fragment))
        // The change tap uses PhoneCollectorCallback with a fixed second argument of 1 rather than
        // a local callback.
        tracker.trackTap(fragment.binding.secondaryButton, "change", PhoneCollectorCallback(fragment, 1))
        // The primary button's tap name is its current text run through toCamelCase. It is read
        // once when the binder runs, so later text changes do not rename the tap.
        tracker.trackTap(fragment.binding.primaryButton, TextValidators.toCamelCase(fragment.binding.primaryButton.text.toString()), EnterPhoneInputCallback(fragment))
    }
}
