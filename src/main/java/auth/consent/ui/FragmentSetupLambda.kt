/*
 * Sets up page tracking, with variant choosing the branch. Variant 0, which ConsentFlowLambda
 * uses, registers the consent fragment's custom params and an observer that calls trackPage. Any
 * other variant adds phone-collector tracking pairs straight to the event params.
 */
package auth.consent.ui

import analytics.pageview.PageSubscriber
import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.consent.Consent3PFragment
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorBaseFragment
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterCodeFragment
import glass.platform.android.components.container.BaseFragment

class FragmentSetupLambda(private val fragment: BaseFragment, private val variant: Int) :
    (Any) -> Unit {
    override fun invoke(value: Any) {
        when (variant) {
            // The value must be a PageSubscriber and the fragment a Consent3PFragment, or the
            // casts throw. track supplies params through ConsentPairsLambda, and observe registers
            // FragmentActionLambda variant 0, which reports the page.
            0 -> {
                val newValue = value as PageSubscriber
                val consentFragment = fragment as Consent3PFragment
                newValue.track(ConsentPairsLambda(consentFragment))
                newValue.observe(FragmentActionLambda(consentFragment, 0))
            }

            else -> {
                // Same as FragmentActionLambda's non-zero branch: the value must be an
                // EventParamsBuilder and the fragment a PhoneCollectorEnterCodeFragment.
                val builder = value as EventParamsBuilder

                val trackingPairs = PhoneCollectorBaseFragment.buildTrackingPairs(
                    (fragment as PhoneCollectorEnterCodeFragment).navArgs.phoneStatus,
                    fragment.navArgs.referrer
                )

                builder.addPairs(*trackingPairs)
            }
        }
    }
}
