package app.auth2

import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.IdentityPhoneNumber

/** What a new account is created with. */
data class SignUpRequest(
    val identifier: IdentityLoginIdentifier,
    val firstName: String,
    val lastName: String,
    val email: String?,
    val password: String,
    val phoneNumber: IdentityPhoneNumber?,
    val marketingOptIn: Boolean
)
