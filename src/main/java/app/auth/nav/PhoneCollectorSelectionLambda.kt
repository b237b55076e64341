/*
 * One callback class serves two fragments, chosen by kind. Kind 0 stores an incoming CountryCode
 * on an AuthPhoneCollectorFragment. Any other kind attaches an EnterCodeParamsLambda listener to a
 * PageSubscriber for a RiskBasedSignUpEnterCodeFragment.
 */
package app.auth.nav

import analytics.pageview.observe
import analytics.pageview.PageSubscriber
import o9.EnterCodeParamsLambda
import com.miroro.glass.auth.domain.CountryCode
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorFragment
import com.miroro.glass.auth.ui.signup.riskengine.RiskBasedSignUpEnterCodeFragment

class PhoneCollectorSelectionLambda(private val fragment: AuthBaseFragment, private val kind: Int) : (Any) -> Unit {
    override operator fun invoke(v: Any): Unit {
        when (kind) {
            0 -> {
                // These casts throw ClassCastException when the fragment or the value does not
                // match the kind.
                fragment as AuthPhoneCollectorFragment
                v as CountryCode
                fragment.countryCode = v
            }

            else -> {
                fragment as RiskBasedSignUpEnterCodeFragment
                v as PageSubscriber
                v.setListener(EnterCodeParamsLambda(fragment))
            }
        }
    }
}
