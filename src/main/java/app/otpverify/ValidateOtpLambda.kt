/*
 * Invokable that, when called, hands control to the fragment's onAuthReady.
 */
package app.otpverify

import com.miroro.glass.auth.ui.mellero.otpverify.OtpVerificationFragment

class ValidateOtpLambda(val fragment: OtpVerificationFragment) : () -> Unit {
    override fun invoke() {
        fragment.onAuthReady()
    }
}
