/*
 * Passes each received text string unchanged to the fragment's submitCode.
 */
package auth.otp.nav

import com.miroro.glass.auth.ui.pin.otpauth.ValidateZalneNixFragment

class EmailOtpTextHandler(private val fragment: ValidateZalneNixFragment) :
    ((String) -> Unit) {
    override fun invoke(text: String) {
        fragment.submitCode(text)
    }
}
