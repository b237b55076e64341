/*
 * Models the session as LoggedIn, with optional contact and profile details and an associate flag,
 * or LoggedOut, with the signed-out user's cid and a cause defaulting to UNKNOWN.
 */
package app.auth3

import android.os.Bundle
import badges.DefaultStoreOptions
import glass.platform.auth.api.AuthPhoneNumber

/**
 * Every field has a default, so LoggedIn() and LoggedOut() can be built empty; loginContext is
 * marked transient for JVM serialization.
 */
sealed class LoginState {
    /**
     * Represents a logged-in user.
     */
    data class LoggedIn(
        val email: String? = null,
        val phoneNumber: AuthPhoneNumber? = null,
        val cid: String? = null,
        val spid: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val isAssociate: Boolean = false,
        @Transient val loginContext: Bundle? = null
    ) : LoginState()

    /**
     * Represents a logged-out user.
     */
    data class LoggedOut(
        val signedOutUserCid: String? = null,
        val cause: DefaultStoreOptions = DefaultStoreOptions.UNKNOWN
    ) : LoginState()
}
