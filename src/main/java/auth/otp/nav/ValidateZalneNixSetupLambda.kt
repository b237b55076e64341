/*
 * Sets the code-entry event parameters as the subscriber's listener, then observes with the kind 0
 * page lambda, which reports the verification-code page.
 */
package auth.otp.nav

import analytics.pageview.PageSubscriber
import com.miroro.glass.auth.ui.pin.otpauth.ValidateZalneNixFragment

class ValidateZalneNixSetupLambda(private val fragment: ValidateZalneNixFragment) : (PageSubscriber) -> kotlin.Unit {
    override fun invoke(subscriber: PageSubscriber) {
        subscriber.setListener(ResetPinCodeEntryLambda)
        subscriber.observe(ValidateZalneNixPageLambda(fragment, 0))
    }
}
