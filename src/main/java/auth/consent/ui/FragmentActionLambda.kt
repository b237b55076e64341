/*
 * Handles one of two callbacks, chosen by variant. Variant 0 treats the fragment as the consent
 * fragment and calls trackPage for consentToThirdParty under the account context. Any other
 * variant treats the value as event params and adds tracking pairs from the phone-collector
 * fragment's navigation args.
 */
package auth.consent.ui

import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.consent.Consent3PFragment
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorBaseFragment
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterCodeFragment
import glass.platform.android.components.container.BaseFragment
import analytics.pageview.EventParamsBuilder
import analytics.pageview.AnalyticsPageData
import app.auth.util.ContextNames

class FragmentActionLambda(private val fragment: BaseFragment, private val variant: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (variant) {
            // Variant 0 needs a Consent3PFragment and an AnalyticsPageData; either cast throws
            // otherwise.
            0 -> {
                value as AnalyticsPageData
                (fragment as Consent3PFragment).trackPage(
                    PageEnum.consentToThirdParty,
                    ContextNames.accountContext,
                    null
                )
            }

            else -> {
                // Every variant other than 0 expects an EventParamsBuilder and a
                // PhoneCollectorEnterCodeFragment, and either cast throws otherwise.
                val builder = value as EventParamsBuilder

                // The pairs come from the phone status and referrer in the fragment's navArgs.
                // This branch matches the non-zero branch of FragmentSetupLambda.
                val trackingPairs = PhoneCollectorBaseFragment.buildTrackingPairs(
                    (fragment as PhoneCollectorEnterCodeFragment).navArgs.phoneStatus,
                    fragment.navArgs.referrer
                )

                builder.addPairs(*trackingPairs)
            }
        }
    }
}
