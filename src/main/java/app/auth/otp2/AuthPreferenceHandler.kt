/*
 * Chooses which sign-in option the OTP/password fragment shows, based on the user's stored
 * authentication preference.
 */
package app.auth.otp2

import com.miroro.glass.auth.domain.AuthPreference
import com.miroro.glass.auth.ui.signIn.EnterOtpPasswordFragment

class AuthPreferenceHandler(private val receiver: EnterOtpPasswordFragment) : (AuthPreference) -> Unit {
    override fun invoke(preference: AuthPreference) {
        // A preferred method wins only if the fragment reports it usable; for example, MOBILE_OTP
        // without phone OTP available falls through to the password option.
        if (preference == AuthPreference.MOBILE_OTP && receiver.isPhoneOtpAvailable()) {
            receiver.showPhoneOption()
        } else if (preference == AuthPreference.EMAIL_OTP && receiver.isEmailOtpAllowed()) {
            receiver.showEmailOption()
        } else {
            receiver.showPasswordOption()
        }
    }
}
