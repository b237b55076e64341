package variants

import app.di.service.FeatureConfig
import app.di.service.ServiceLocatorKt

/**
 * The variants of the step-up code screens, read from the sign-in settings at the time of asking.
 */
class StepupVariants(private val config: FeatureConfig) {
    /**
     * A trusted session validates the code by the service call with the phone number alone; any
     * other session sends the full identity payload, as the resend button does.
     */
    fun useServiceCall(): Boolean = config.isSessionTrusted()

    /**
     * Signed-in customers enter the code in the passcode boxes, as on the other code screens;
     * everyone else types it in the text field.
     */
    fun isPasscodeEnabled(): Boolean = config.isAuthenticated()

    companion object {
        /** The variants in force now. */
        @JvmStatic
        fun works(): StepupVariants = StepupVariants(ServiceLocatorKt.provide())
    }
}
