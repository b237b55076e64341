package app.auth.nav

import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageEventTracker
import app.auth.util.ContextNames
import app.styledtext.StringsHelper
import app.ui2.TextValidators
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.phonecollector.GetStartedFragment
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorBaseFragment
import analytics.pageview.trackPageView

/**
 * Registers the analytics page view and button taps of [GetStartedFragment].
 */
class GetStartedFragmentBinder(private val fragment: GetStartedFragment) : (PageEventTracker) -> Unit by f@ { f ->
    // Page view event carrying the phone and referrer pairs.
    f.trackPageView(PageEnum.verificationCodePhone, ContextNames.accountContext) { pageSubscriber ->
        pageSubscriber.setListener { b: EventParamsBuilder ->
            b.addPairs(*PhoneCollectorBaseFragment.buildTrackingPairs(fragment.viewModel.phone, fragment.referrer))
        }
    }

    // Tap events of the buttons.
    fragment.binding.run {
        // The pairs are built when the tap happens, so they carry the phone and referrer current
        // at that time.
        f.trackTap(secondaryButton, "change") { b: EventParamsBuilder ->
            b.addPairs(*PhoneCollectorBaseFragment.buildTrackingPairs(fragment.viewModel.phone, fragment.referrer))
        }
        // The progress button's tap name depends on its label.
        f.trackTap(progressButton,
                if (progressButton.text == StringsHelper.getString(com.miroro.glass.auth.ui.R.string.auth_phone_get_code)) "sendCode"
                else "getStarted") { b: EventParamsBuilder ->
            b.addPairs(*PhoneCollectorBaseFragment.buildTrackingPairs(fragment.viewModel.phone, fragment.referrer))
        }
        // The tap name comes from the button text in camel case, so a change to the label changes
        // the event name.
        f.trackTap(primaryButton, TextValidators.toCamelCase(primaryButton.text.toString()), TrackingPairsLambda(fragment, 0))
    }
}
