/*
 * Immutable value pairing a login identifier with a third-party-user flag.
 */
package app.signup

import com.miroro.glass.auth.domain.IdentityLoginIdentifier

data class CreateAccountArgs(
    val loginIdentifier: IdentityLoginIdentifier,
    val isThirdPartyUser: Boolean
    )
