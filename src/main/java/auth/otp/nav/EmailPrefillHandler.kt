package auth.otp.nav

import app.auth3.LoginState
import com.miroro.glass.auth.ui.pin.otpauth.GenerateZalneNixFragment

class EmailPrefillHandler(private val fragment: GenerateZalneNixFragment) : (LoginState) -> kotlin.Unit {
    override fun invoke(state: LoginState) {
        // Prefill the email field from the signed-in account when no email was passed in.
        if (fragment.navArgs.zalneNixContext.email.isBlank()) {
            val binding = fragment.binding
            // Any state other than LoggedIn leaves the field untouched.
            val loggedIn = state as? LoginState.LoggedIn
            if (loggedIn != null) {
                val email = loggedIn.email
                if (email != null) {
                    binding.emailText.setText(email)
                }
            }
        }
    }
}
