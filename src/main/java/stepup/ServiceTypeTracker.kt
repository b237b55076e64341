/*
 * Fills event parameters with the fragment's verification method and service type. The auth retry
 * count is added as phoneRepeat only when the method is "phone".
 */
package stepup

import analytics.pageview.EventParamsBuilder
import app.auth2.AuthComponent
import app.module3.ApiRegistry
import com.miroro.glass.auth.ui.stepup.StepUpBaseFragment

internal class ServiceTypeTracker(private val fragment: StepUpBaseFragment): (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair(fragment.getVerificationMethod(), "verificationMethod")
        if (fragment.getVerificationMethod() == "phone") {
            // AuthComponent is looked up only on the phone path, so other methods never touch the
            // registry here.
            val authComponent: AuthComponent = ApiRegistry.requireApi(AuthComponent::class.java)
            builder.addPair(authComponent.retryCount.toString(), "phoneRepeat")
        }
        builder.addPair(fragment.getApiType(), "serviceType")
    }
}
