/*
 * Callback whose behavior is fixed by kind at construction. Kind 0 adds the get-started screen's
 * phone and referrer pairs, and any other kind adds fixed flow type and sign-up subtype pairs.
 */
package app.auth.nav

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.phonecollector.GetStartedFragment
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorBaseFragment
import com.miroro.glass.auth.ui.signup.riskengine.RiskBasedSignUpEnterPhoneFragment

/**
 * Adds the analytics pairs of a phone collection or risk based sign up screen.
 */
class TrackingPairsLambda(private val fragment: AuthBaseFragment, private val kind: Int) : (Any) -> Unit {
    override operator fun invoke(v: Any): Unit {
        // GetStartedFragmentBinder passes kind 0 for the primary button tap.
        when (kind) {
            0 -> {
                v as EventParamsBuilder
                fragment as GetStartedFragment
                v.addPairs(*PhoneCollectorBaseFragment.buildTrackingPairs(fragment.viewModel.phone, fragment.referrer))
            }

            else -> {
                v as EventParamsBuilder
                // The cast only checks the fragment's type; the pairs come from
                // AuthBaseFragment.flowType and a constant.
                fragment as RiskBasedSignUpEnterPhoneFragment
                v.addPairs(*arrayOf("flowType" to AuthBaseFragment.flowType,
                        "flowSubType" to "stepUpOtpChallengeSignUp"))
            }
        }
    }
}
