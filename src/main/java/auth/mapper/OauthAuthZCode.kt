/*
 * Holds an authorization code with an optional redirect URL, null by default.
 */
package auth.mapper

data class OauthAuthZCode(val authCode: String, val redirectUrl: String? = null)
