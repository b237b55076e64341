/*
 * Adds the fragment's verification method to event parameters, plus the auth retry count as
 * phoneRepeat when the method is "phone". It matches ServiceTypeTracker except that it adds no
 * serviceType pair.
 */
package stepup

import analytics.pageview.EventParamsBuilder
import app.auth2.AuthComponent
import app.module3.ApiRegistry
import com.miroro.glass.auth.ui.stepup.StepUpBaseFragment

internal class VerificationMethodTracker(private val fragment: StepUpBaseFragment): (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair(fragment.getVerificationMethod(), "verificationMethod")
        if (fragment.getVerificationMethod() == "phone") {
            val authComponent: AuthComponent = ApiRegistry.requireApi(AuthComponent::class.java)
            builder.addPair(authComponent.retryCount.toString(), "phoneRepeat")
        }
    }
}
